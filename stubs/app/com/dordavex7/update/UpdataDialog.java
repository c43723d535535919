package com.dordavex7.update;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dordavex7.config.AppConfig;

/**
 * Stand-in for the base SDK's update dialog (see Sjyx): the text with Update and Next; a forced
 * update (coerce) shows no Next. Each click goes to the listener.
 */
public class UpdataDialog extends Dialog {
	public interface UpdataListener extends View.OnClickListener {
	}

	public UpdataDialog(Context context, int theme, String text, boolean coerce, UpdataListener listener) {
		super(context, theme);
		setContentView(AppConfig.resourceId(context, "sj_updata_dialog", "layout"));
		((TextView) findViewById(AppConfig.resourceId(context, "updata_text", "id"))).setText(text);
		findViewById(AppConfig.resourceId(context, "button_updata", "id")).setOnClickListener(listener);
		View next = findViewById(AppConfig.resourceId(context, "next_button_updata", "id"));
		next.setOnClickListener(listener);
		next.setVisibility(coerce ? View.GONE : View.VISIBLE);
	}
}
