/*
 * Declares a source of a list of Config values. Each holds four resource ids and a required string
 * suffix. Config is Parcelable: writeToParcel stores four ints and then the string, and CREATOR
 * rebuilds it through Config(Parcel), which reads them back in that order.
 */
package com.belrora.common.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public interface SummariesConfigInterface {
    ArrayList<SummariesConfigInterface.Config> getConfigs();

    public static final class Config implements Parcelable {
        private final int titleRes;
        private final int iconRes;
        private final int summaryTitlesRes;
        private final int summaryContentsRes;
        private final String spKeyCheckedSuffix;
        /**
         * Android looks up this public static CREATOR field to rebuild a Config from a Parcel.
         */
        public static final SummariesConfigInterface.Config.ConfigCreator CREATOR = new ConfigCreator();

        /**
         * Unlike the class-list config, the parameter order here matches the field order. A null
         * spKeyCheckedSuffix throws.
         */
        public Config(int titleRes, int iconRes, int summaryTitlesRes, int summaryContentsRes, String spKeyCheckedSuffix) {
            Intrinsics.checkParameterIsNotNull(spKeyCheckedSuffix, "spKeyCheckedSuffix");
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.summaryTitlesRes = summaryTitlesRes;
            this.summaryContentsRes = summaryContentsRes;
            this.spKeyCheckedSuffix = spKeyCheckedSuffix;
        }

        public final int getSummaryContentsRes() {
            return this.summaryContentsRes;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final String getSpKeyCheckedSuffix() {
            return this.spKeyCheckedSuffix;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }

        public final int getSummaryTitlesRes() {
            return this.summaryTitlesRes;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flag) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // The order must match Config(Parcel): titleRes, iconRes, summaryTitlesRes,
            // summaryContentsRes, then the string. Swapping two writes would silently swap two ids
            // on the other side.
            parcel.writeInt(this.titleRes);
            parcel.writeInt(this.iconRes);
            parcel.writeInt(this.summaryTitlesRes);
            parcel.writeInt(this.summaryContentsRes);
            parcel.writeString(this.spKeyCheckedSuffix);
        }

        public Config(Parcel parcel) {
            // The arguments are evaluated left to right, so the four readInt calls take the ints
            // in written order. A null parcel fails in the first read, before the check below.
            this(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), readNonNullString(parcel));
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        }

        /**
         * Throws an NPE if the parcel holds no string, keeping the suffix non-null as the
         * constructor requires.
         */
        private static String readNonNullString(Parcel parcel) {
            String value = parcel.readString();
            if (value == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()!!");
            return value;
        }

        public static final class ConfigCreator implements Creator<SummariesConfigInterface.Config> {
            @Override
            public SummariesConfigInterface.Config createFromParcel(Parcel in) {
                Intrinsics.checkParameterIsNotNull(in, "parcel");
                return new SummariesConfigInterface.Config(in);
            }

            @Override
            public SummariesConfigInterface.Config[] newArray(int size) {
                return new Config[size];
            }

            /**
             * Private, so CREATOR is the only instance.
             */
            private ConfigCreator() {
            }
        }
    }
}
