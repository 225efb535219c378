/*
 * Callback pair through which a dialog reports which of its two buttons was pressed.
 */
package lory.bunny.rabbit.face.camera.Interface;

public interface OnDialogButtonClickListener {
    void onNegativeButtonClicked();

    void onPositiveButtonClicked();
}
