/*
 * Static Android UI helpers: toasts, soft-keyboard control, clipboard copy, starting activities
 * with an extra and a slide transition, fragment replacement and back-stack popping, badge and
 * button visibility, and directory cleanup by file age. The fragment replace methods share one
 * pattern. Each builds a replace transaction and commits it with commitAllowingStateLoss so it
 * does not throw after state is saved. It then calls executePendingTransactions so the change is
 * applied before returning. The count-based badge and button setters treat a null view as a no-op
 * and hide the view for a count of zero or less.
 */
package com.gallavia.ksing.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.gallavia.ksing.R;

import java.io.File;
import java.io.Serializable;

public class UiHelper {
    /**
     * Shows a short toast from a string resource; a null context is logged instead.
     */
    public static void showToast(Context context, int resId) {
        if (context != null)
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        else
            Logger.error("error", "Toast IS ERROR");
    }

    /**
     * Delegates to ToastUtil.showLong, which receives only the message, so context serves only as
     * a null check. An empty message is logged as an error, the same as a null context.
     */
    public static void showToast(Context context, String message) {
        if (!TextUtils.isEmpty(message) && context != null)
            ToastUtil.showLong(message);
        else
            Logger.error("error", "Toast IS ERROR");
    }


    public static void showNetworkError(Context context) {
        UiHelper.showToast(context, "网络异常");
    }

    /**
     * @param expiration 失效时间
     */
    public static void cleanOldFiles(File directory, int limit, int interval, long expiration)
    {
        // Deletes regular files in directory whose last modification is older than expiration
        // milliseconds, leaving subdirectories alone. An existing path that is not a directory is
        // deleted instead.
        if (directory != null) {
            if (directory.exists() && directory.isDirectory()) {
                File[] files = directory.listFiles();
                // A zero or negative expiration falls back to 24 * 60 * 60 * 1000 = 86,400,000 ms,
                // one day.
                if (expiration <= 0) expiration = 24 * 60 * 60 * 1000;
                long now = System.currentTimeMillis();

                if (files != null) {
                    int start = 0;
                    for (int i = 0; i < files.length; i++) {
                        File file = files[i];

                        if (file.isFile()) {
                            if (now - file.lastModified() > expiration) {
                                file.delete();
                            }
                        }

                        // Every entry, file or not, increments start, and once start passes limit
                        // the thread sleeps interval ms. With limit 10 and interval 50 it sleeps
                        // after the 11th, 22nd and 33rd entries; a zero or negative value for
                        // either disables the pause.
                        if (limit > 0 && interval > 0) {
                            start++;
                            if (start > limit) {
                                try {
                                    Thread.sleep(interval);
                                } catch (InterruptedException ex) {
                                    ex.printStackTrace();
                                }

                                start = 0;
                            }
                        }
                    }
                }
            } else {
                //删除异常目录或文件
                    directory.delete();
            }
        }
    }

    /**
     * Deletes depth-first and returns false at the first child that cannot be deleted, or when a
     * directory cannot be listed, leaving the rest in place. A plain file is simply deleted and
     * that result returned.
     */
    public static boolean deleteDirectory(File directory) {

        boolean result = true;
        if (directory.isDirectory()) {
            String[] children = directory.list();
            if (children == null) {
                return false;
            }
            for (int i = 0; i < children.length; i++) {
                result = deleteDirectory(new File(directory, children[i]));
                if (!result) {
                    return false;
                }
            }
        }

        // 目录此时为空，可以删除
        result = directory.delete();

        return result;

    }

    /**
     * Deletes file or the whole tree under it and returns the total bytes of regular files
     * actually deleted; directories add nothing. Example: a folder with a 100-byte and a 250-byte
     * file returns 350 if both deletions succeed, or 100 if the second one fails.
     */
    public static long deleteFilesAndGetSize(File file) {
        long sum = 0;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        sum += deleteFilesAndGetSize(child);
                        child.delete();
                    } else {
                        // Size is read before deleting, because length() of a deleted file is 0.
                        long temp = child.length();
                        if (child.delete()) {
                            sum += temp;
                        }
                    }
                }
            }
            file.delete();
        } else {
            long temp = file.length();
            if (file.delete()) {
                sum += temp;
            }
        }
        return sum;
    }

    /**
     * 判断指定文件夹下文件个数
     *
     * @param file 文件夹
     * @return 文件个数
     */
    public static int countFiles(File file) {
        // Counts direct entries, subdirectories included; a null argument, a plain file or an
        // unreadable folder gives 0.
        int num = 0;
        if (file != null) {
            File[] files = file.listFiles();
            if (files != null) {
                num = files.length;
            }
        }
        return num;
    }

    /**
     * Hides the keyboard tied to the window of hiddenView; a null view or context does nothing.
     */
    public static void hideKeyboard(Context context, View hiddenView) {
        if (hiddenView != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(hiddenView.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so nothing is hidden.
        View focus = act.getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity act, View view) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null) {
            // SHOW_FORCED asks the input method to stay open until it is explicitly hidden.
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }


    /**
     * 强制键盘弹出
     */
    public static void showKeyboardOnFocus(Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = act.getCurrentFocus();
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_FORCED);
        }
    }


    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Toggling shows the keyboard when hidden and hides it when shown, so the result
            // depends on its current state.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void copyToClipboard(Context context, String content) {
        android.text.ClipboardManager cm = (android.text.ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the legacy android.text.ClipboardManager plain-text API, then confirms with a
        // toast.
        cm.setText(content);
        showToast(context, "复制成功");
    }

    /**
     * pass Serializable to the next activity
     *
     * @param activity
     * @param name     the extra name when get object from the intent
     * @param object   the input serializable
     * @param clazz    the clazz for the next activity
     */
    public static void startActivityWithSerializable(Activity activity,
                                                     String name, Serializable object, Class<?> clazz) {
        Intent aaIntent = new Intent(activity, clazz);
        aaIntent.putExtra(name, object);
        activity.startActivity(aaIntent);
    }

    public static void startActivityWithString(Activity activity, String key, String value, Class<?> clazz) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(key, value);
        activity.startActivity(intent);
        // overridePendingTransition has to follow startActivity to apply the slide_right_in and
        // slide_left_out transition to this launch.
        activity.overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_left_out);//设置动画
    }

    public static void startActivity(Activity activity, Class<?> clazz, boolean with_anim) {
        Intent intent = new Intent(activity, clazz);
        activity.startActivity(intent);
        if (with_anim) {
            activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }

    }


    public static void startActivityWithParcelable(Activity activity, String key, Parcelable value, Class<?> clazz) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(key, value);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);//设置动画
    }


    public static void startActivityForResultWithParcelable(Activity activity, String key, Parcelable value, Class<?> clazz, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(key, value);
        // The result returns to activity's onActivityResult tagged with requestCode.
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * replace the new fragment
     *
     * @param activity the activity fragment belongs to
     * @param fragment the fragment to replace
     * @param layoutId the layout id
     */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, int layoutId) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();
        tr.replace(layoutId, fragment);
        // commitAllowingStateLoss lets this run after the activity saved its state, at the cost of
        // the change being lost if that saved state is later restored.
        tr.commitAllowingStateLoss();
        // Runs the queued commit now so the new fragment is in place when the method returns.
        fragment.getFragmentManager().executePendingTransactions();
    }

    public static void replaceFragmentWithAnimation(FragmentActivity activity, Fragment fragment, int layoutId) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();
        // The same slide-from-bottom pair serves for enter, exit, pop enter and pop exit, so Back
        // plays the matching slide.
        tr.setCustomAnimations(R.anim.slide_in_from_bottom_fast, R.anim.slide_out_to_bottom_fast, R.anim.slide_in_from_bottom_fast, R.anim.slide_out_to_bottom_fast);
        tr.replace(layoutId, fragment);
        // A null back-stack name still lets Back undo this replace.
        tr.addToBackStack(null);
        tr.commitAllowingStateLoss();
        fragment.getFragmentManager().executePendingTransactions();
    }


    public static void replaceFragmentToBackStack(FragmentActivity activity, Fragment fragment, int layoutId) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();
        tr.replace(layoutId, fragment);
        tr.addToBackStack(null);
        tr.commitAllowingStateLoss();
        fragment.getFragmentManager().executePendingTransactions();
    }

    public static void popBackStack(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Passes the oldest entry with POP_BACK_STACK_INCLUSIVE, so it and every entry above it
        // are popped, emptying the back stack; the pop runs asynchronously.
        if (fm.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(0);
            fm.popBackStack(backEntry.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public static void replaceFragmentFromFragment(Fragment parent_fragment, Fragment child_fragment, int layoutId) {

        // Uses the manager parent_fragment is attached to, not its child manager, so layoutId is
        // resolved in that manager's host.
        FragmentManager fm = parent_fragment.getFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();
        tr.replace(layoutId, child_fragment);
        tr.addToBackStack(null);
        tr.commitAllowingStateLoss();
        child_fragment.getFragmentManager().executePendingTransactions();

    }

    /**
     * Ignores a null, already-removing or detached fragment. Otherwise it commits an empty
     * transaction and synchronously pops the top entry of the activity's back stack, whichever
     * fragment that entry holds. Exceptions are swallowed.
     */
    public static void removeFragment(Fragment fragment) {
        try {
            if (fragment == null || fragment.isRemoving() || fragment.getActivity() == null) {
                return;
            }

            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.beginTransaction().commitAllowingStateLoss();
                fragmentManager.popBackStackImmediate();
            }
        } catch (Exception e) {
        }
    }

    public static void popFragmentBackStack(Fragment fragment) {
        FragmentManager fm = fragment.getFragmentManager();
        // Pops by the oldest entry's id, inclusive, clearing the whole back stack of fragment's
        // manager.
        if (fm.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(0);
            fm.popBackStack(backEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }


    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        // Returns rect.top of the decor view's visible display frame, taken as the status bar
        // height.
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }


    /**
     * Null or empty text hides the button; otherwise it is shown with that text.
     */
    public static void setButtonText(String text, Button btn) {
        if (btn != null) {
            if (TextUtils.isEmpty(text)) {
                btn.setVisibility(View.GONE);
            } else {
                btn.setVisibility(View.VISIBLE);
                btn.setText(text);
            }
        }
    }

    public static void setBadgeCount(int count, TextView btn) {
        if (btn != null) {
            if (count > 0) {
                btn.setVisibility(View.VISIBLE);
                // Counts 1 to 99 show as the number, and 100 and above as "99+", so 150 displays
                // "99+".
                if (count < 100) {
                    btn.setText("" + count);
                } else
                    btn.setText("99+");
            } else {
                btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Button version of setBadgeCount with the same limits.
     */
    public static void setButtonBadgeCount(int count, Button btn) {
        if (btn != null) {
            if (count > 0) {
                btn.setVisibility(View.VISIBLE);
                if (count < 100) {
                    btn.setText("" + count);
                } else
                    btn.setText("99+");
            } else {
                btn.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Shows the fixed text "new" for any positive count, whatever its value.
     */
    public static void setBadgeNew(int count, TextView btn) {
        if (btn != null) {
            if (count > 0) {
                btn.setVisibility(View.VISIBLE);
                btn.setText("new");
            } else {
                btn.setVisibility(View.GONE);
            }
        }
    }


    public static void setButtonVisibleIf(int count, Button btn) {
        if (btn != null) {
            if (count > 0) {
                btn.setVisibility(View.VISIBLE);
            } else {
                btn.setVisibility(View.GONE);
            }
        }
    }


    public static void setButtonNew(int count, Button btn) {
        if (btn != null) {
            if (count > 0) {
                btn.setVisibility(View.VISIBLE);
                btn.setText("new");
            } else {
                btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens a chooser for a plain-text ACTION_SEND to address with a preset body; returns 1
     * whenever the chooser is started.
     */
    public static int sendFeedbackEmail(Context context, String address) {
        String[] tos = {address};//收件人
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(android.content.Intent.EXTRA_EMAIL, tos);
        email.putExtra(android.content.Intent.EXTRA_CC, "cc");//抄送
        email.putExtra(android.content.Intent.EXTRA_TEXT, "android问题或建议：");
        context.startActivity(Intent.createChooser(email, "感谢您的反馈"));
        return 1;
    }


}
