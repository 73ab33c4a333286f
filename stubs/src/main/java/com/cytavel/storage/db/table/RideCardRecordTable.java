package com.cytavel.storage.db.table;

/**
 * Stand-in for the framework's cache table of ride card records (names the cache of a paged request).
 */
public class RideCardRecordTable {
}
