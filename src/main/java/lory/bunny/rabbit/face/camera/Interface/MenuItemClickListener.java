/*
 * Declares a click callback that passes the tapped view and an integer i to its implementer.
 */
package lory.bunny.rabbit.face.camera.Interface;

import android.view.View;

public interface MenuItemClickListener {
    void onItemClick(View view, int i);
}
