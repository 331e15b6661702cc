/*
 * Binds the two Switch views of a ReminderActivity into the activity's fields and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view, and each
 * binding object may be unbound only once.
 */
package com.zaltavan.aibanjinsheng.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

public class ReminderActivity_ViewBinding implements Unbinder {
  private ReminderActivity target;

  @UiThread
  public ReminderActivity_ViewBinding(ReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReminderActivity_ViewBinding(ReminderActivity target, View source) {
    this.target = target;

    target.switchPushNotice = Utils.findRequiredViewAsType(source, R.id.switch_push_notice, "field 'switchPushNotice'", Switch.class);
    target.switchVoice = Utils.findRequiredViewAsType(source, R.id.switch_voice, "field 'switchVoice'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding releases the
    // activity's views exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchPushNotice = null;
    target.switchVoice = null;
  }
}
