/*
 * Backs an ExpandableListView from a list of header strings and a map keyed by header text.
 * getChildren turns a group position into its header and then into the child list, and both
 * getChildrenCount and getChild go through it. Ids are plain positions and hasStableIds is false.
 * Both view methods reuse convertView when one is given and inflate a layout only otherwise.
 */
package za.co.draratia.app.abidirect.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import za.co.draratia.app.abidirect.R;

/**
 * Shows one group per header string; the children of a group are the strings listed under that
 * header in the child map. A header with no entry in the map shows no children.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Activity mContext;
    private List<String> mListDataHeader;
    /**
     * The map is keyed by header text, not position, so if "A" appears twice as a header, both
     * groups show the same children.
     */
    private HashMap<String, List<String>> mListDataChild;

    public ExpandableListAdapter(Activity context, List<String> listDataHeader,
                                 HashMap<String, List<String>> listChildData) {
        this.mContext = context;
        this.mListDataHeader = listDataHeader;
        this.mListDataChild = listChildData;
    }

    /**
     * Maps a group position to its header string and that string to its child list; it returns
     * null when the map has no such key.
     */
    private List<String> getChildren(int groupPosition) {
        return mListDataChild.get(mListDataHeader.get(groupPosition));
    }

    @Override
    public int getGroupCount() {
        return mListDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<String> children = getChildren(groupPosition);
        // A null list counts as 0 children, so the list does not ask getChild for any child of
        // that group.
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mListDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildren(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, e.g. the first child of every group has id 0; with
        // hasStableIds false, the list does not rely on them to track rows.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view already holds the layout, so only a fresh row is inflated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expandable_list_group, parent, false);
        }
        TextView header = (TextView) convertView.findViewById(R.id.expandable_list_tv_header);
        // Bold is applied on every bind, so headers render bold whichever view is recycled.
        header.setTypeface(null, Typeface.BOLD);
        header.setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expandable_list_item, parent, false);
        }
        TextView child = (TextView) convertView.findViewById(R.id.expandable_list_tv_child);
        child.setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The fragment's child click listener shows a toast for the tapped child.
        return true;
    }
}
