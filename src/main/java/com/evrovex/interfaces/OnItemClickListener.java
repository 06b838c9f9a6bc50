/*
 * Callback that hands a listener the position of a clicked item.
 */
package com.evrovex.interfaces;

public interface OnItemClickListener {
    void onClicked(int position);
}
