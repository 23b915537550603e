/*
 * Callback that receives two untyped lists once parsing of the entries is finished.
 */
package com.mivorio.dev19570.app36680;

import java.util.List;

public interface ParsedEntriesListener {
    void onEntriesParsed(List imageArrayList, List mediaArrayList);
}
