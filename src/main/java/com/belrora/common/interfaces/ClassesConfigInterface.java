/*
 * Declares a source of a list of Config values. Each Config holds resource ids and a string
 * suffix, and is Parcelable so it can travel in a Bundle or Intent. It is written by writeToParcel
 * and rebuilt through CREATOR, which calls Config(Parcel). That constructor reads the fields back
 * in the same order, using helpers for the nullable Integers and the required string.
 */
package com.belrora.common.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public interface ClassesConfigInterface {
    ArrayList<ClassesConfigInterface.Config> getConfigs();

    /**
     * This is Parcelable so it can be passed in Bundles and Intent extras. classSubtitlesRes and
     * classTagsRes may be null.
     */
    public static final class Config implements Parcelable {
        private final int titleRes;
        private final int classTitlesRes;
        private final Integer classSubtitlesRes;
        private final Integer classTagsRes;
        private final int videoIdsRes;
        private final String spKeyCheckedSuffix;
        private final int iconRes;
        /**
         * Android finds this public static field named CREATOR to rebuild a Config from a Parcel.
         */
        public static final Config.ConfigCreator CREATOR = new ConfigCreator();

        /**
         * iconRes is the second parameter, not in field order. A null spKeyCheckedSuffix throws.
         */
        public Config(int titleRes, int iconRes, int classTitlesRes, Integer classSubtitlesRes, Integer classTagsRes, int videoIdsRes, String spKeyCheckedSuffix) {
            Intrinsics.checkParameterIsNotNull(spKeyCheckedSuffix, "spKeyCheckedSuffix");
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.classTitlesRes = classTitlesRes;
            this.classSubtitlesRes = classSubtitlesRes;
            this.classTagsRes = classTagsRes;
            this.videoIdsRes = videoIdsRes;
            this.spKeyCheckedSuffix = spKeyCheckedSuffix;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final int getVideoIdsRes() {
            return this.videoIdsRes;
        }

        public final String getSpKeyCheckedSuffix() {
            return this.spKeyCheckedSuffix;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        public final Integer getClassSubtitlesRes() {
            return this.classSubtitlesRes;
        }

        public final Integer getClassTagsRes() {
            return this.classTagsRes;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }

        public final int getClassTitlesRes() {
            return this.classTitlesRes;
        }

        /**
         * The write order must match the read order in Config(Parcel): three ints, two nullable
         * Integers, videoIdsRes, then the string. Changing one side alone shifts every later field.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flag) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            parcel.writeInt(this.titleRes);
            parcel.writeInt(this.iconRes);
            parcel.writeInt(this.classTitlesRes);
            parcel.writeValue(this.classSubtitlesRes);
            parcel.writeValue(this.classTagsRes);
            parcel.writeInt(this.videoIdsRes);
            parcel.writeString(this.spKeyCheckedSuffix);
        }

        public Config(Parcel parcel) {
            // Java evaluates the arguments left to right, so the reads happen in the order
            // writeToParcel wrote them. The null check on parcel comes only after the reads, so a
            // null parcel fails in the first readInt.
            this(parcel.readInt(), parcel.readInt(), parcel.readInt(), readIntegerValue(parcel), readIntegerValue(parcel), parcel.readInt(), readNonNullString(parcel));
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        }

        private static Integer readIntegerValue(Parcel parcel) {
            // readValue returns the boxed value that writeValue stored, or null. Anything that is
            // not an Integer also becomes null. Example: a Config built with classTagsRes null
            // writes null and reads back null.
            Object value = parcel.readValue(Integer.TYPE.getClassLoader());
            Integer result;
            if (value instanceof Integer) {
                result = (Integer)value;
            } else {
                result = null;
            }

            return result;
        }

        /**
         * Turns a missing string into an NPE instead of returning null, which keeps the
         * constructor's non-null rule for spKeyCheckedSuffix.
         */
        private static String readNonNullString(Parcel parcel) {
            String value = parcel.readString();
            if (value == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()!!");
            return value;
        }

        public static final class ConfigCreator implements Creator<ClassesConfigInterface.Config> {
            @Override
            public ClassesConfigInterface.Config createFromParcel(Parcel in) {
                Intrinsics.checkParameterIsNotNull(in, "parcel");
                return new ClassesConfigInterface.Config(in);
            }

            @Override
            public ClassesConfigInterface.Config[] newArray(int size) {
                // The new array's slots are all null, and the framework fills them.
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
