/*
 * Thin subclass of the shared content pages view model that adds no behaviour, only passing the
 * app info and resource providers to the base constructor.
 */
package com.pelberio.mobileballistics.ui.contentpages;

import com.pelberio.shared.helper.AppInfoProvider;
import com.pelberio.shared.ui.contentpages.BaseContentPagesViewModel;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class ContentPagesViewModel extends BaseContentPagesViewModel {

    public ContentPagesViewModel(AppInfoProvider appInfoProvider,
        ResourceProvider resourceProvider) {
        super(appInfoProvider, resourceProvider);
    }
}
