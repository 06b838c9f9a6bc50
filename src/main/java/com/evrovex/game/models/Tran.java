/*
 * Read-only model with no setters, so its values come only from deserialization. Gson matches
 * fields by name by default, hence the snake_case fields. The camelCase getters only rename them,
 * and every value stays a string.
 */
package com.evrovex.game.models;

/**
 * Gson model of a game-wallet transaction or withdrawal row.
 */
public class Tran {

    private String amnt;
    private String withdrawal_status;
    private String cancellation_reason;
    private String withdrawn_to;
    private String upi_id;
    private String created_at;

    public String getAmnt() {
        return amnt;
    }

    public String getWithdrawalStatus() {
        return withdrawal_status;
    }

    public String getCancellationReason() {
        return cancellation_reason;
    }

    public String getWithdrawnTo() {
        return withdrawn_to;
    }

    public String getUpiId() {
        return upi_id;
    }

    public String getCreatedAt() {
        return created_at;
    }
}
