/*
 * Handles an AdapterView item click by passing the owner's dialog and the clicked position to the
 * listener held in params. It then dismisses that dialog unless p is true, and the listener always
 * runs before any dismiss.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

final class DialogItemClickListener implements AdapterView.OnItemClickListener {
	final bj params;
	final bm owner;

	public DialogItemClickListener(bj params, bm owner) {
		this.params = params;
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		bm owner = this.owner;
		bj params = this.params;
		DialogInterface.OnClickListener listener = params.n;
		ch dialog = owner.b;
		listener.onClick(dialog, position);
		if (!params.p) {
			dialog.dismiss();
		}
	}
}
