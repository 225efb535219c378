/*
 * Callback set that reports when an edit starts and ends, and passes float smooth and white values
 * as they change.
 */
package lory.bunny.rabbit.face.camera.Interface;

public interface SmoothImageFragmentListener {
    void OnEditCompleted();

    void onEditStarted();

    void onSmoothChanged(float smooth);

    void onWhiteChanged(float white);
}
