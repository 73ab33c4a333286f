package com.cytavel.dbbundle.cache.table;

/**
 * Stand-in for the framework's cache table of HelloB point records (names the cache of a paged request).
 */
public class HelloBiRecordTable {
}
