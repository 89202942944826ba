// Stand-in for com.zzhoujay.richtext.CacheType: whether loaded images are kept for the next rendering.
package com.zzhoujay.richtext;

public enum CacheType {
    none,
    layout,
    all
}
