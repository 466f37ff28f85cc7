package com.zenvetia.liuliangjia;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * The permission name is the application id followed by a fixed suffix, so it changes if the
     * id changes.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.zenvetia.liuliangjia.permission.JPUSH_MESSAGE";
    }
}
