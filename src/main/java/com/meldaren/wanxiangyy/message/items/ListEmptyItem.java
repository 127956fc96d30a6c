package com.meldaren.wanxiangyy.message.items;

import com.meldaren.wanxiangyy.discovery.items.AttentionNoneItem;

/**
 * Empty-list placeholder row for the message, mine and search lists; the same fixed row as
 * AttentionNoneItem.
 */
public class ListEmptyItem extends AttentionNoneItem {

    public ListEmptyItem() {
        super();
    }
}
