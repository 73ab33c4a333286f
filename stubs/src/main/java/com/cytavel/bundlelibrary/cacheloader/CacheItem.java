package com.cytavel.bundlelibrary.cacheloader;

/**
 * Stand-in for the framework's paged-list item: its time is the paging cursor.
 */
public interface CacheItem {

  long getTime();
}
