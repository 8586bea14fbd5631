package com.mirovel.android.core.modulesportal.converter;

import f.a.a;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ConverterRequestFactory implements a {
    public static ConverterRequest create() {
        return new ConverterRequest();
    }
}
