/*
 * Tracks a checklist widget: variant, parent object, position, one checklist item and option id,
 * an original child count, a mandatory flag and two growable lists of item and option ids. The
 * lists are changed through the add and remove helpers, or directly through the lists their
 * getters return. The single ids and the lists are separate, and nothing here keeps them in step.
 */
package za.co.draratia.app.abidirect.beans;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("NullableProblems")
public class WidgetMeta {
	private long variant;
	private Object parent;
	private int position;
	private long checklistItemId;
	private long checklistOptionId;
	private int originalChildCount;
	/**
	 * Created with the object, so the add and remove helpers work without a null check.
	 */
	private List<Long> chkItemIDs = new ArrayList<>();
	private List<Long> chkOptionIDs = new ArrayList<>();
	/**
	 * False until setMandatory is called.
	 */
	private boolean mandatory;

	public WidgetMeta() {
	}
	
	public WidgetMeta(long variant, Object parent, int position, long checklistItemId, long checklistOptionId, int originalChildCount) {
		this.variant = variant;
		this.parent = parent;
		this.position = position;
		this.checklistItemId = checklistItemId;
		this.checklistOptionId = checklistOptionId;
		this.originalChildCount = originalChildCount;
	}

	
	public long getChecklistItemId() {
		return checklistItemId;
	}
	public long getChecklistOptionId() {
		return checklistOptionId;
	}

	public int getOriginalChildCount() {
		return originalChildCount;
	}
	public Object getParent() {
		return parent;
	}
	
	public int getPosition() {
		return position;
	}
	
	
	public long getVariant() {
		return variant;
	}
	
	public boolean isMandatory() {
		return mandatory;
	}
	
	public void setChecklistItemId(long checklistItemId) {
		this.checklistItemId = checklistItemId;
	}
	
	public void setChecklistOptionId(long checklistOptionId) {
		this.checklistOptionId = checklistOptionId;
	}
	
	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}
	
	public void setOriginalChildCount(int originalChildCount) {
		this.originalChildCount = originalChildCount;
	}
	
	public void setParent(Object parent) {
		this.parent = parent;
	}
	
	public void setPosition(int position) {
		this.position = position;
	}
	
	public void setVariant(long variant) {
		this.variant = variant;
	}

    /**
     * Returns the live list, not a copy, so changes made by callers alter this object's state.
     */
    public List<Long> getChkItemIDs() {
        return chkItemIDs;
    }

    public List<Long> getChkOptionIDs() {
        return chkOptionIDs;
    }
    /**
     * No duplicate check: adding 7 twice stores two entries, and one removal of 7 leaves one.
     */
    public void addItemIds(long id){
        chkItemIDs.add(id);
    }
    // boxed, so the element is removed rather than an index
    public void removeItemIds(long id){
        chkItemIDs.remove(Long.valueOf(id));
    }
    /**
     * Same rules as the item list: duplicates are kept, and the order of insertion is preserved.
     */
    public void addOptionIds(long id){
        chkOptionIDs.add(id);
    }
    /**
     * Boxing makes this remove the value rather than an index. An id that is absent leaves the
     * list unchanged.
     */
    public void removeOptionIds(long id){
        chkOptionIDs.remove(Long.valueOf(id));
    }
}
