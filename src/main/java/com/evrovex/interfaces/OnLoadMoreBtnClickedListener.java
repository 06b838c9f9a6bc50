/*
 * Callback that passes the position at which a load-more button was clicked.
 */
package com.evrovex.interfaces;

public interface OnLoadMoreBtnClickedListener {
    void onClicked(int position);
}
