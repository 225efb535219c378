/*
 * Click callback for a stickers menu that passes the tapped view and an integer i.
 */
package lory.bunny.rabbit.face.camera.Interface;

import android.view.View;

public interface stickersMenuItemClickListener {
    void onItemClick(View view, int i);
}
