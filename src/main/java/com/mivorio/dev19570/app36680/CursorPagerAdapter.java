/*
 * Fragment pager adapter that builds one fragment per cursor row through the subclass's
 * newFragment, and remembers which row id each live page came from. instantiateItem moves the
 * cursor to the position, reads the _id column and records the id in itemIds under the page
 * object; destroyItem removes that entry. getItemPosition looks the id up in positionIds to find
 * the page's current position. positionIds is not assigned in this class, and while it is null
 * every page reports POSITION_NONE.
 */
package com.mivorio.dev19570.app36680;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Pager adapter that's backed by a cursor.
 * 
 * 
 */
public abstract class CursorPagerAdapter extends FragmentPagerAdapter
{

    public CursorPagerAdapter(Context context, FragmentManager fm, Cursor c)
    {
        super(fm);
        boolean cursorPresent = c != null;
        cursor = c;
        dataValid = cursorPresent;
        this.context = context;
        // getColumnIndexOrThrow fails at construction if the cursor has no _id column; -1 marks
        // the no-cursor case, which dataValid being false keeps from ever being read.
        idColumn = cursorPresent ? c.getColumnIndexOrThrow("_id") : -1;

    }

    public abstract Fragment newFragment(Cursor cursor);
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        itemIds.remove(object);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount()
    {
        if (!dataValid)
        {
            return 0;
        }
        return cursor.getCount();
    }

    @Override
    public Fragment getItem(int i)
    {
        if (dataValid)
        {
            // The cursor is positioned before newFragment is called, so the subclass reads the row
            // for i straight from the cursor it is given.
            cursor.moveToPosition(i);
            return newFragment(cursor);
        }
        return null;
    }

    /**
     * Returns the cursor's id for the position, or the default item id if the
     * cursor is invalid or cannot be moved there.
     * 
     * @param pos
     *            The position to get the ID for. {@inheritDoc}
     */
    @Override
    public long getItemId(int pos)
    {
        // Starts from the superclass id, which is the position itself, and keeps it when no row
        // can be read.
        long itemId = super.getItemId(pos);
        if (dataValid)
        {
            if (cursor.moveToPosition(pos))
            {
                // The row's _id becomes the id the pager uses to tag its fragment, so a page stays
                // tied to its row rather than to its index.
                itemId = cursor.getInt(idColumn);
            }
        }
        return itemId;
    }

    @Override
    public int getItemPosition(Object object)
    {
        int position = POSITION_NONE;
        Integer itemId = itemIds.get(object);
        if (itemId != null && positionIds != null)
        {
            position = positionIds.get(itemId, POSITION_NONE);
        }
        return position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        if (!dataValid)
        {
            throw new IllegalStateException(
                "this should only be called when the cursor is valid");
        }

        // Both checks throw instead of returning, because otherwise the superclass would create a
        // fragment with no row behind it.
        if (!cursor.moveToPosition(position))
        {
            throw new IllegalStateException("couldn't move cursor to position "
                + position);
        }
        int id = cursor.getInt(idColumn);
        Object object = super.instantiateItem(container, position);
        // Keyed by the returned page object, which is the object that getItemPosition and
        // destroyItem later receive.
        itemIds.put(object, id);
        return object;
    }

    protected int idColumn;
    protected boolean dataValid;
    protected Cursor cursor;
    protected Context context;
    protected HashMap<Object, Integer> itemIds = new HashMap<Object, Integer>();
    /**
     * Maps row id to current position for getItemPosition; while it is null, every page reports
     * POSITION_NONE.
     */
    protected SparseIntArray positionIds;
}
