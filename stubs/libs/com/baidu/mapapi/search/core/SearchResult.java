/* Stand-in for the Baidu map SDK search (com.baidu.mapapi.search.core): the base of search results, with their error code. */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
