/*
 * Lists the file system for a Unity game and sends each result back through
 * UnityPlayer.UnitySendMessage. UnityFunc must run first, because it stores the target object and
 * method name that CallUnity uses. getRootDir, getDirs and getFiles each build one string and pass
 * it to CallUnity. A path that is not a directory only prints a message and sends nothing.
 */
package com.fenvivan.getfile;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.unity3d.player.UnityPlayer;

import java.io.File;

public class GetFilePath {
    private static final String TAG = "GetFilePath";
    private Context unityContext;
    private Activity unityActivity;
    String m_gameObjectName;
    String m_funcName;
    public void init(Context _unityContext)
    {
        unityContext = _unityContext;
    }

    public void UnityFunc(String gameObjectName,String funcName)
    {
        m_gameObjectName = gameObjectName;
        m_funcName = funcName;
        System.out.println("对象名:"+ gameObjectName+"函数名:"+funcName);
    }
    /**
     * Sends the absolute path of the external storage root as the whole message.
     */
    public void getRootDir(){
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        CallUnity(rootPath);
    }
    public void getDirs(String dirName){
        File fDir = new File(dirName);
        System.out.println("文件夹名"+dirName);
          if(fDir.isDirectory()){
//              获取所有的文件夹
              File[] lstFiles = fDir.listFiles();
              // Entries are joined with only the marker between them, e.g. subfolders /s/a and
              // /s/b give "/s/a<Directory></Directory>/s/b<Directory></Directory>"; an empty or
              // unlistable folder sends an empty string.
              StringBuilder strBuilder = new StringBuilder();
              // listFiles() returns null when the directory cannot be listed
              if (lstFiles != null) {
                  for (File f:lstFiles
                       ) {
                      if(f.isDirectory()&&f.canRead()&&!f.isHidden())
                          strBuilder.append(f.getAbsolutePath()+"<Directory></Directory>");
                  }
              }
              CallUnity(strBuilder.toString());
          }else{
              System.out.println(dirName+"不是文件夹");
          }
    }
    public void getFiles(String dirName){
        File fDir = new File(dirName);
         if(fDir.isDirectory()){
             //              获取所有的文件
             File[] lstFiles = fDir.listFiles();
             StringBuilder strBuilder = new StringBuilder();
             // listFiles() returns null when the directory cannot be listed
             if (lstFiles != null) {
                 for (File f:lstFiles
                 ) {
                     // Keeps readable, visible entries that are not directories, each followed by
                     // a "<File></File>" marker, so one reply can be split on that marker.
                     if(!f.isDirectory()&&f.canRead()&&!f.isHidden())
                         strBuilder.append(f.getAbsolutePath()+"<File></File>");
                 }
             }
             CallUnity(strBuilder.toString());
         }else{
             System.out.println(dirName+"不是一个文件夹");
         }
    }
    public void CallUnity(String _content){
        System.out.println("调用Unity方法:"+m_funcName);
        UnityPlayer.UnitySendMessage(m_gameObjectName,m_funcName,_content);
    }
}
