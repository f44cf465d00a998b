// Stand-in for the zhiyicx framework's Dagger photo selector component (not served by any registry).
package com.zhiyicx.baseproject.impl.photoselector;

import dagger.Component;

@Component(modules = PhotoSeletorImplModule.class)
public interface PhotoSelectorImplComponent {
    PhotoSelectorImpl photoSelectorImpl();
}
