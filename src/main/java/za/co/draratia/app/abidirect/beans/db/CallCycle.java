package za.co.draratia.app.abidirect.beans.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * The unique index allows one row per outlet_number, so a second insert for the same outlet
 * conflicts with it.
 */
@Entity(
        indices = {
                @Index(value = {"outlet_number"},unique = true)
        }
)
public class CallCycle {


    // An id of 0, which the no-argument constructor leaves, lets Room assign the next value on
    // insert.
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long outlet_number;
    private long complete_flag;

    public CallCycle(){

    }


    public CallCycle(long id, long outletNumber, long completeFlag) {
        this.id = id;
        this.outlet_number = outletNumber;
        this.complete_flag = completeFlag;
    }

    public long getCompleteFlag() {
        return complete_flag;
    }

    public long getId() {
        return id;
    }

    public long getOutletNumber() {
        return outlet_number;
    }

    public void setCompleteFlag(long completeFlag) {

        this.complete_flag = completeFlag;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOutletNumber(long outletNumber) {
        this.outlet_number = outletNumber;
    }

    // The three-argument constructor does not set it, so it stays 0 until setSequence is called.
    private int sequence;

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public long getOutlet_number() {
        return outlet_number;
    }

    public void setOutlet_number(long outlet_number) {
        this.outlet_number = outlet_number;
    }

    public long getComplete_flag() {
        return complete_flag;
    }

    public void setComplete_flag(long complete_flag) {
        this.complete_flag = complete_flag;
    }

    @Override
    public String toString() {
        return "CallCycle [id=" + id + ", outlet_number=" + outlet_number
                + ", complete_flag=" + complete_flag + ", sequence=" + sequence
                + "]";
    }
}
