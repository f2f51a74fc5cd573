/* Stand-in for the Baidu map SDK search (com.baidu.mapapi.search.geocode): a forward geocode result; the app asks for none. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
