/*
 * Serializable holder for one checklist download: a list of checklists, a list of their items and
 * a list of item options. Each list is reachable through its public field or its getter and
 * setter, and stays null until set.
 */
package za.co.draratia.app.abidirect.los_model;

import java.io.Serializable;
import java.util.List;

public class ChecklistResponse implements Serializable {

    private static final long serialVersionUID = -3648931936783551354L;

    public List<LOSChecklist> chk;
    public List<LOSChecklistItem> chkItems;
    public List<LOSChecklistOption> chkOptions;

    public List<LOSChecklist> getChk() {
        return chk;
    }

    public void setChk(List<LOSChecklist> chk) {
        this.chk = chk;
    }

    public List<LOSChecklistItem> getChkItems() {
        return chkItems;
    }

    public void setChkItems(List<LOSChecklistItem> chkItems) {
        this.chkItems = chkItems;
    }

    public List<LOSChecklistOption> getChkOptions() {
        return chkOptions;
    }

    public void setChkOptions(List<LOSChecklistOption> chkOptions) {
        this.chkOptions = chkOptions;
    }
}
