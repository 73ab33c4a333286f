/*
 * Holds the main-page scheme path, built by BaseScheme.buildPath from "/main".
 */
package com.cytavel.userbundle.business.scheme.main;

import com.cytavel.bundlelibrary.scheme.BaseScheme;

public class MainScheme extends BaseScheme {
    public static final String MAIN_PATH = buildPath("/main");
}
