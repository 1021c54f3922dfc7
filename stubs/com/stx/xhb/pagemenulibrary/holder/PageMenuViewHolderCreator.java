// Stand-in for PageMenuLayout's PageMenuViewHolderCreator: names the cell layout and makes a holder for each cell.
package com.stx.xhb.pagemenulibrary.holder;

import android.view.View;

public interface PageMenuViewHolderCreator {
    int getLayoutId();

    AbstractHolder createHolder(View itemView);
}
