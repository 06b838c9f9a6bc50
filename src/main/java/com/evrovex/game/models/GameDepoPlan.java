package com.evrovex.game.models;

/**
 * Gson model of a game-wallet deposit plan: amount plus extra percent; checked is the list
 * selection.
 */
public class GameDepoPlan {

    private String amnt;
    private String extra;
    private boolean checked;

    public String getAmnt() {
        return amnt;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
