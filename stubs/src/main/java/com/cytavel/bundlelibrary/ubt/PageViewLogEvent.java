package com.cytavel.bundlelibrary.ubt;

import com.cytavel.corebundle.ubt.LogEvents;

/**
 * Stand-in for the framework's page-view analytics event.
 */
public class PageViewLogEvent extends LogEvents {
}
