package com.belrora.common.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Supplies the list of class configurations.
 */
public interface ClassesConfigInterface {
    ArrayList<ClassesConfigInterface.Config> getConfigs();

    /**
     * This is Parcelable so it can be passed in Bundles and Intent extras. startValue and endValue
     * may be null.
     */
    public static final class Config implements Parcelable {
        private final int titleRes;
        private final int iconRes;
        private final Integer startValue;
        private final Integer endValue;
        private final int spanCount;
        private final String spKeyCheckedSuffix;
        private final int labelRes;
        /**
         * Android finds the unparceling factory through this public static field named CREATOR.
         */
        public static final Config.ConfigCreator CREATOR = new Config.ConfigCreator((DefaultConstructorMarker)null);

        /**
         * labelRes is the second parameter, not in field order. A null spKeyCheckedSuffix throws.
         */
        public Config(int titleRes, int labelRes, int iconRes, Integer startValue, Integer endValue, int spanCount, String spKeyCheckedSuffix) {
            Intrinsics.checkParameterIsNotNull(spKeyCheckedSuffix, "spKeyCheckedSuffix");
            this.titleRes = titleRes;
            this.labelRes = labelRes;
            this.iconRes = iconRes;
            this.startValue = startValue;
            this.endValue = endValue;
            this.spanCount = spanCount;
            this.spKeyCheckedSuffix = spKeyCheckedSuffix;
        }

        public final int getLabelRes() {
            return this.labelRes;
        }

        public final int getSpanCount() {
            return this.spanCount;
        }

        public final String getSpKeyCheckedSuffix() {
            return this.spKeyCheckedSuffix;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final Integer getStartValue() {
            return this.startValue;
        }

        public final Integer getEndValue() {
            return this.endValue;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        /**
         * The write order must match the read order in Config(Parcel): three ints, two nullable
         * Integers, spanCount, then the string. Changing one side alone shifts every later field.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flag) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            parcel.writeInt(this.titleRes);
            parcel.writeInt(this.labelRes);
            parcel.writeInt(this.iconRes);
            parcel.writeValue((Object)this.startValue);
            parcel.writeValue((Object)this.endValue);
            parcel.writeInt(this.spanCount);
            parcel.writeString(this.spKeyCheckedSuffix);
        }

        public Config(Parcel parcel) {
            // Arguments are evaluated left to right, which keeps the reads in step with
            // writeToParcel. The parcel check runs after the reads, so a null parcel fails on the
            // first readInt.
            this(parcel.readInt(), parcel.readInt(), parcel.readInt(), readIntegerValue(parcel), readIntegerValue(parcel), parcel.readInt(), readNonNullString(parcel));
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        }

        private static Integer readIntegerValue(Parcel parcel) {
            // writeValue keeps nulls, and a null read back comes out as null here. Any non-Integer
            // value also becomes null.
            Object value = parcel.readValue(Integer.TYPE.getClassLoader());
            Integer result;
            if (value instanceof Integer) {
                result = (Integer)value;
            } else {
                result = null;
            }

            return result;
        }

        private static String readNonNullString(Parcel parcel) {
            String value = parcel.readString();
            // A missing string throws, so spKeyCheckedSuffix stays non-null.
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
                return new Config[size];
            }

            private ConfigCreator() {
            }

            public ConfigCreator(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
