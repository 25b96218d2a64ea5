/*
 * Lists song files from one directory and acts on the one the user taps, according to mode fields
 * in the shared Common object. onCreate lists the app's private files directory when preadmode is
 * 0 and the external storage root otherwise. It keeps names ending in .em4 when ppbeat is 0, or
 * .em3 otherwise, and fills a ListView with them. A tap goes to showItem, which, depending on
 * psagyou01 and preadmode, loads the file into common.emc and calls common.loadsub(), copies it to
 * external storage, or deletes it. The options menu works as in the other screens, with fewer
 * entries and a common.zettaiop() call before most of the gated ones.
 */
package com.pelnovik.v4.mcx005c;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Activity6 extends AppCompatActivity {
    private Common common;
    /**
     * Names shown in the ListView, in the order listFiles() returned them; the adapter reads this
     * list directly.
     */
    private List<String> songList = new ArrayList<String>();
    private ListView lv;
    private File[] files;
    /**
     * Buffer that copysd reads into. Its size, 34077, matches the fixed byte count that copysd
     * writes and loadfil2 reads.
     */
    public byte[] wk1 = new byte[34077];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_6);

        common = (Common) getApplication();


        // These two strings are written into Common here. showItem uses them as the prefix of the
        // tapped name and as the completion toast.
        if (common.pgengo == 0) {
            common.pstrn1 = "ファイル名:";
            common.pstrn3 = "完了";
        } else {
            common.pstrn1 = "File Name:";
            common.pstrn3 = "Complete";
        }



        String strdir;
        // data/data/パッケージ名/files/フォルダ
        if (common.preadmode == 0) {
            // preadmode 0 means the private files directory; any other value means the external
            // storage root.
            strdir = getFilesDir().getPath();
        } else {
            strdir = Environment.getExternalStorageDirectory().getPath();
        }


        // listFiles()でFileオブジェクトの配列を取得する。

        File dir = new File(strdir);
        // listFiles() returns null when the path is not a readable directory. In that case no
        // adapter or click listener is set and the list stays empty.
        files = dir.listFiles();
        if (files != null) {

            for (int i = 0; i < files.length; i++) {


                // ppbeat picks the extension: 0 keeps .em4 files and any other value keeps .em3
                // files. Directories are skipped either way.
                if (common.ppbeat == 0) {
                    if (files[i].isFile()) {
                        if (files[i].getName().endsWith(".em4")) { // 拡張子.em4なら
                            songList.add(files[i].getName());
                        }
                    }
                } else {
                    if (files[i].isFile()) {
                        if (files[i].getName().endsWith(".em3")) { // 拡張子.em3なら
                            songList.add(files[i].getName());
                        }
                    }

                }

            }

            lv = findViewById(R.id.songlist);

            //ArrayAdapterを作成
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, songList);
            //adapterをセット
            lv.setAdapter(adapter);

            //ListViewの項目をクリックしたときの処理
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                    //クリックした項目をListViewから取得
                    ListView listView = (ListView) adapter;
                    // The adapter holds plain strings, so the item is the bare file name with no
                    // directory part.
                    String item = (String) listView.getItemAtPosition(position);

                    //トーストで表示する。
                    showItem(item);

                }
            });

        }
    }



    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This menu titles fewer items than the other screens, and its numbering differs: for
        // example, item_9 gets pstrq7 here and leads to Activity7 instead of Activity6.
        menu.findItem(R.id.item_1).setTitle(common.pstrq11);
        menu.findItem(R.id.item_2).setTitle(common.pstrq3);
        menu.findItem(R.id.item_3).setTitle(common.pstrq1);
        menu.findItem(R.id.item_4).setTitle(common.pstrq1b);
        menu.findItem(R.id.item_5).setTitle(common.pstrq2);
        menu.findItem(R.id.item_6).setTitle(common.pstrq5);
        menu.findItem(R.id.item_7).setTitle(common.pstrq4);
        menu.findItem(R.id.item_8).setTitle(common.pstrq9);
        menu.findItem(R.id.item_9).setTitle(common.pstrq7);
        menu.findItem(R.id.item_10).setTitle(common.pstrq8);
        menu.findItem(R.id.item_11).setTitle(common.pstrq13);
        menu.findItem(R.id.item_13).setTitle(common.pstrq16);
        menu.findItem(R.id.item_v).setTitle(common.pstrq15);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.item_1:
                finish();
                Intent intent0 = new Intent(this, Activity9.class);
                startActivity(intent0);
                return true;
            case R.id.item_2:
                finish();
                Intent intent = new Intent(this, Activity3.class);
                startActivity(intent);
                return true;
            case R.id.item_3:
                // Gated entries need common.ppulcp[1] and common.ppkakikae[0] to be non-zero. If
                // they are not, break passes the item to the superclass handler.
                if (common.ppulcp[1] != 0 && common.ppkakikae[0] != 0) {
                    // On this screen zettaiop() runs before every gated entry except item_5.
                    common.zettaiop();
                    finish();
                    Intent intent1 = new Intent(this, Activity1.class);
                    startActivity(intent1);
                    return true;
                }
                break;
            case R.id.item_4:
                if (common.ppulcp[1] != 0 && common.ppkakikae[0] != 0) {
                    common.zettaiop();
                    finish();
                    Intent intent11 = new Intent(this, Activity12.class);
                    startActivity(intent11);
                    return true;
                }
                break;
            case R.id.item_5:
                if (common.ppulcp[1] != 0 && common.ppkakikae[0] != 0) {
                    finish();
                    Intent intent2 = new Intent(this, Activity2.class);
                    startActivity(intent2);
                    return true;
                }
                break;
            case R.id.item_6:
                if (common.ppulcp[1] != 0 && common.ppkakikae[0] != 0) {
                    common.zettaiop();
                    finish();
                    Intent intent4 = new Intent(this, Activity5.class);
                    startActivity(intent4);
                    return true;
                }
                break;
            case R.id.item_7:
                if (common.ppulcp[1] != 0 && common.ppkakikae[0] != 0) {
                    common.zettaiop();
                    finish();
                    Intent intent5 = new Intent(this, Activity4.class);
                    startActivity(intent5);
                    return true;
                }
                break;
            case R.id.item_8:
                finish();
                Intent intent3 = new Intent(this, Activity8.class);
                startActivity(intent3);
                return true;
            // item_9, item_10 and item_11 set psavemode to 0, 1 and 2 before Activity7 starts.
            // Only the 0 entry is gated.
            case R.id.item_9:
                if (common.ppulcp[1] != 0 && common.ppkakikae[0] != 0) {
                    common.zettaiop();
                    finish();
                    common.psavemode = 0;
                    Intent intent5b = new Intent(this, Activity7.class);
                    startActivity(intent5b);
                    return true;
                }
                break;
            case R.id.item_10:
                finish();
                common.psavemode = 1;
                Intent intent7 = new Intent(this, Activity7.class);
                startActivity(intent7);
                return true;
            case R.id.item_11:
                finish();
                common.psavemode = 2;
                Intent intentMidi = new Intent(this, Activity7.class);
                startActivity(intentMidi);
                return true;
            case R.id.item_13:
                finish();
                Intent intentPrivacy = new Intent(this, Activity11.class);
                startActivity(intentPrivacy);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The name toast comes first and the completion toast last, whichever branch runs and whether
     * or not it succeeds. The ifs are separate, but psagyou01 holds one value, so at most one
     * fires. For example, psagyou01 0 with preadmode 1 runs loadfil2, while psagyou01 0 with a
     * preadmode other than 0 or 1 runs none.
     */
    public void showItem(String item) {
        //選択されたデータ名の表示
        Toast.makeText(this, common.pstrn1 + item, Toast.LENGTH_SHORT).show();
        if (common.psagyou01 == 0 && common.preadmode == 0) {
            loadfile(item);
        }

        if (common.psagyou01 == 0 && common.preadmode == 1) {
            loadfil2(item);
        }


        if (common.psagyou01 == 1) {
            copysd(item);
        }

        if (common.psagyou01 == 2) {
            // Context.deleteFile works on a file of this name in the app's private files
            // directory.
            deleteFile(item);
        }


        Toast.makeText(this, common.pstrn3, Toast.LENGTH_SHORT).show();


    }

    /**
     * Reads the private file named item into wk1, then writes 34077 bytes of wk1 to test1.dat at
     * the external storage root, whatever the source name was.
     */
    void copysd(String item) {
        try {
            FileInputStream fis = openFileInput(item);
            // One read call may fill less than all of wk1, and bytes it does not reach keep what
            // earlier copies left. If the open or read throws, the exception is dropped and the
            // write step still runs with wk1 as it stands.
            fis.read(wk1);
            fis.close();

        } catch (IOException e) {
        }

        try {

            String directory_path = Environment.getExternalStorageDirectory().getPath();

            BufferedOutputStream bos = null;

            try {
                int i;
                // The output name is fixed, so each copy replaces the previous test1.dat.
                bos = new BufferedOutputStream(new FileOutputStream(directory_path + "/test1.dat"));
                // Bytes go one at a time into the buffered stream, which groups them into larger
                // writes; flush() pushes out the remainder before close().
                for (i = 0; i < 34077; i++) {
                    bos.write(wk1[i]);
                }
                bos.flush();

            } finally {
                bos.close();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Reads the private file into common.emc with a single read call. loadsub runs only when the
     * file could be opened and read.
     */
    void loadfile(String item) {
        try {
            FileInputStream fis = openFileInput(item);
            // A file shorter than emc fills only its leading part, and the rest of emc keeps its
            // earlier contents when loadsub() runs.
            fis.read(common.emc);
            fis.close();

        } catch (IOException e) {
            return;
        }

        common.loadsub();
    }

    void loadfil2(String item) {
        try {
            String directory_path = Environment.getExternalStorageDirectory().getPath();
            // Only the external storage root is searched, which is the directory onCreate lists
            // when preadmode is not 0.
            String filePath = directory_path + "/" + item;

            BufferedInputStream bis = null;


            try {
                bis = new BufferedInputStream(new FileInputStream(filePath));
                // Reads exactly 34077 bytes one at a time, so common.emc must hold at least that
                // many. At end of file read() returns -1, which is stored as (byte)-1, so a
                // 100-byte file leaves indices 100 to 34076 at -1.
                for (int i = 0; i < 34077; i++) {
                    common.emc[i] = (byte) bis.read();
                }
            } finally {
                // The null check covers a failed open, where bis was never assigned.
                if (bis != null) bis.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A file that can't be opened or read leaves the song as it is.
            return;
        }

        // Reached only after all 34077 reads finished without an exception.
        common.loadsub();
    }
}
