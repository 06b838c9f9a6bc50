package com.evrovex.game.models;

/**
 * One finished round of the head/tail game, read from the realtime database.
 */
public class GameResult {

    private String id;
    private String winner;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }
}
