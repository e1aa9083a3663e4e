// Stand-in for the support library's RecyclerView.ViewHolder (obfuscated as
// android.support.v7.widget.co): holds the item view the RecyclerView shows.
package android.support.v7.widget;

import android.view.View;

public class co {

    /** itemView */
    final View a;

    public co(View itemView) {
        this.a = itemView;
    }
}
