package com.zaltavan.aibanjinsheng.util;

import com.bumptech.glide.module.AppGlideModule;

/**
 * 描述：GlideModule
 *
 */
public class MyGlideModule extends AppGlideModule {
}
