/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package jp.co.welrenix.mrninjafeveren;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE =
                "jp.co.welrenix.mrninjafeveren.permission.C2D_MESSAGE";
    }
}
