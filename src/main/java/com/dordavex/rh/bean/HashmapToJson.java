/*
 * Serializes a string-keyed map into JSON object text through org.json.
 */
package com.dordavex.rh.bean;

import org.json.JSONObject;

import java.util.HashMap;

public class HashmapToJson {
	public String toJson(HashMap<String, Object> map) {
		return new JSONObject(map).toString();
	}
}
