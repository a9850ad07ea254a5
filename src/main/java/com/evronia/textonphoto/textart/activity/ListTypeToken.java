/*
 * Gson TypeToken that carries the generic type List<FilterGroup>, which erasure would otherwise
 * lose during deserialization.
 */
package com.evronia.textonphoto.textart.activity;

import app.model.FilterGroup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ListTypeToken extends TypeToken<List<FilterGroup>> {
    public ListTypeToken() {
    }
}
