package com.cytavel.storage.db.table;

/**
 * Stand-in for the framework's cache table of red packet records (a marker).
 */
public class RedPacketDetailTable {
}
