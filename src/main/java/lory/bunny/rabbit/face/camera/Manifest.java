/*
 * Holds a single permission-name string constant in a nested permission class, scoped to the app's
 * package.
 */
package lory.bunny.rabbit.face.camera;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "lory.bunny.rabbit.face.camera.permission.C2D_MESSAGE";
    }
}
