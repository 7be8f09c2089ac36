/*
 * Shows short toasts while holding back repeats. A lazily made single instance keeps the last
 * message, and the time of the last shown toast is saved through SpUtils under the key TOAST_TIME.
 * Both show overloads, showServiceError and showEncryptError share that message and time, so text
 * equal to the previous one is shown again only after more than 2000 ms. The remaining helpers
 * show their toast directly.
 */
package js.baselibrary.utils.tips;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import js.baselibrary.AppApplication;
import js.baselibrary.utils.SpUtils;

public class ToastUtils {
    public static final String SERVER_ERROR="服务异常,请稍后重试";
    public static final String DATA_ERROR="网络异常,请稍后重试";

    public static final String PARSE_ERROR="数据解析异常";
    public static final String ENCRYPT_ERROR="Encrypt异常";
    public static final String UPLOAD_FAILED="上传失败";

    /**
     * Last text passed to a repeat-checking method, whether or not it was shown; the next call
     * compares against it.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Created on the first repeat-checking call and holds the shared last message.
     */
    private static ToastUtils toastUtils;
    private static int count;

    public static void show(Context context, String msg){
        if(toastUtils==null){
            toastUtils=new ToastUtils();
        }

        // Null or empty input shows DATA_ERROR and leaves the last message and time alone, so
        // these toasts are never held back.
        if(msg==null||TextUtils.isEmpty(msg)){
            Toast.makeText(context,DATA_ERROR,Toast.LENGTH_SHORT).show();
        }else{
            // A new text shows at once, centered, and restarts the 2000 ms window.
            if(toastUtils.getMsg()==null||TextUtils.isEmpty(toastUtils.getMsg())||(!msg.equals(toastUtils.getMsg()))){
                SpUtils.saveLong(context,"TOAST_TIME",System.currentTimeMillis());
                Toast toast=Toast.makeText(context,msg,Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }else{
                // For the same text with the stamp at 10000 ms, a call at 11500 gives 1500 and is
                // skipped. The stamp is not renewed on a skip, so a call at 12100 gives 2100 and
                // shows.
                long time = SpUtils.getLong(context, "TOAST_TIME",0);
                //大于2s 显示
                if(System.currentTimeMillis()-time>2000){
                    Toast toast=Toast.makeText(context,msg,Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    SpUtils.saveLong(context,"TOAST_TIME",System.currentTimeMillis());
                }

            }
            // Stored even when the toast was skipped, so the next call compares against this text.
            toastUtils.setMsg(msg);
        }
    }
    /**
     * Same rule, using the application instance as context and the default toast position instead
     * of centered.
     */
    public static void show( String msg){
        if(toastUtils==null){
            toastUtils=new ToastUtils();
        }

        if(msg==null||TextUtils.isEmpty(msg)){
            Toast.makeText(AppApplication.getInstance(),DATA_ERROR,Toast.LENGTH_SHORT).show();
        }else{
            if(toastUtils.getMsg()==null||TextUtils.isEmpty(toastUtils.getMsg())||(!msg.equals(toastUtils.getMsg()))){
                SpUtils.saveLong(AppApplication.getInstance(),"TOAST_TIME",System.currentTimeMillis());
                Toast.makeText(AppApplication.getInstance(),msg,Toast.LENGTH_SHORT).show();
            }else{
                long time = SpUtils.getLong(AppApplication.getInstance(), "TOAST_TIME",0);
                //大于2s 显示
                if(System.currentTimeMillis()-time>2000){
                    Toast.makeText(AppApplication.getInstance(),msg,Toast.LENGTH_SHORT).show();
                    SpUtils.saveLong(AppApplication.getInstance(),"TOAST_TIME",System.currentTimeMillis());
                }

            }
            toastUtils.setMsg(msg);
        }
    }

    /**
     * Same rule for SERVER_ERROR. Because the state is shared, a SERVER_ERROR right after
     * show("x") counts as new and shows.
     */
    public static void showServiceError(Context context) {
        if(toastUtils==null){
            toastUtils=new ToastUtils();
        }

        if(toastUtils.getMsg()==null||TextUtils.isEmpty(toastUtils.getMsg())||(!SERVER_ERROR.equals(toastUtils.getMsg()))){
            SpUtils.saveLong(context,"TOAST_TIME",System.currentTimeMillis());
            Toast.makeText(context,SERVER_ERROR,Toast.LENGTH_SHORT).show();
        }else{
            long time = SpUtils.getLong(context, "TOAST_TIME",0);
            //大于2s 显示
            if(System.currentTimeMillis()-time>2000){
                Toast.makeText(context,SERVER_ERROR,Toast.LENGTH_SHORT).show();
                SpUtils.saveLong(context,"TOAST_TIME",System.currentTimeMillis());
            }

        }
        toastUtils.setMsg(SERVER_ERROR);


    }
    /**
     * No repeat check, so this toast shows on every call.
     */
    public static void showJsonParseError(Context context) {
        Toast.makeText(context,PARSE_ERROR,Toast.LENGTH_SHORT).show();
    }

    public static void showUploadFailed(Context context) {
        Toast.makeText(context, UPLOAD_FAILED, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only null becomes DATA_ERROR; an empty string is shown as is, with long duration and no
     * repeat check.
     */
    public static void showLong(Context context,String msg){
        msg=msg==null?DATA_ERROR:msg;
        Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
    }

    /**
     * Same rule as showServiceError, applied to ENCRYPT_ERROR.
     */
    public static void showEncryptError(Context context){
        if(toastUtils==null){
            toastUtils=new ToastUtils();
        }

        if(toastUtils.getMsg()==null||TextUtils.isEmpty(toastUtils.getMsg())||(!ENCRYPT_ERROR.equals(toastUtils.getMsg()))){
            SpUtils.saveLong(context,"TOAST_TIME",System.currentTimeMillis());

            Toast.makeText(context,ENCRYPT_ERROR,Toast.LENGTH_SHORT).show();
        }else{
            long time = SpUtils.getLong(context, "TOAST_TIME",0);
            //大于2s 显示
            if(System.currentTimeMillis()-time>2000){

                Toast.makeText(context,ENCRYPT_ERROR,Toast.LENGTH_SHORT).show();
                SpUtils.saveLong(context,"TOAST_TIME",System.currentTimeMillis());
            }

        }
        toastUtils.setMsg(ENCRYPT_ERROR);

    }
}
