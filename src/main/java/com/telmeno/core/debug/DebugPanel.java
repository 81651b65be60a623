/*
 * Collects diagnostic text into one copyable debug model and shows it through DebugToolsManager.
 * The constructor fetches the DebugChecker singleton and initialises it with the Activity.
 * showDebugPanel then builds four items, each from an anonymous ISettingCopy that supplies a
 * decoded title and computes its text in defaultValue. Three items read the checker when
 * defaultValue is called, and one returns StandardInfo text. Two of them split the level check
 * items on whether level equals Integer.MIN_VALUE, so each level item shows in exactly one of
 * those two.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debug.check.DebugCheckItem;
import com.telmeno.core.debug.check.DebugChecker;
import com.telmeno.core.debugtools.DebugToolsManager;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.standard.StandardInfo;

class DebugPanel {

    /**
     * The singleton is shared with any other user of DebugChecker, and init runs again on each
     * DebugPanel construction.
     */
    private final DebugChecker checker;

    public DebugPanel(Activity activity){
        checker = DebugChecker.getInstance();
        checker.init(activity);
    }

    void showDebugPanel() {
        long tBTime = System.currentTimeMillis();

        // First item: every entry from getCheckItems, one per line.
        DebugModelItem debugModelItem = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                long tBTime = System.currentTimeMillis();

                String title = StringDecoder.decode(new byte[]{}, new byte[]{});

                long tATime = System.currentTimeMillis();

                if (tATime - tBTime > 1696754216609L){
                    System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }

            @Override
            public String defaultValue() {
                long tBTime = System.currentTimeMillis();

                StringBuilder sb = new StringBuilder();
                // Each item becomes a newline followed by either its content alone, when the title
                // is null or empty, or title, decoded separator and content. For example, items
                // (title "A", content "x") and (title "", content "y") build "\nA" + separator +
                // "x\ny". The trim below strips the leading newline.
                for(DebugCheckItem item:checker.getCheckItems()){
                    if (TextUtils.isEmpty(item.title)){
                        sb.append('\n').append(item.content);
                        continue;
                    }

                    sb.append('\n').append(item.title).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(item.content);
                }

                // trim removes the first item's leading newline and any whitespace at the end of
                // the last content. With no items the result is "".
                String value = sb.toString().trim();

                long tATime = System.currentTimeMillis();

                if (tATime - tBTime > 1696754216609L){
                    System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        });

        // Second item: the text from StandardInfo.getText, returned unchanged.
        DebugModelItem debugStandardItem = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                long tBTime = System.currentTimeMillis();

                String title = StringDecoder.decode(new byte[]{}, new byte[]{});

                long tATime = System.currentTimeMillis();

                if (tATime - tBTime > 1696754216609L){
                    System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }

            @Override
            public String defaultValue() {
                long tBTime = System.currentTimeMillis();

                String value = StandardInfo.getText();

                long tATime = System.currentTimeMillis();

                if (tATime - tBTime > 1696754216609L){
                    System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        });

        // Third item: level items that carry no level, marked by Integer.MIN_VALUE.
        DebugModelItem debugNoLevelItem = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                long tBTime = System.currentTimeMillis();

                String title = StringDecoder.decode(new byte[]{}, new byte[]{});

                long tATime = System.currentTimeMillis();

                if (tATime - tBTime > 1696754216609L){
                    System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }

            @Override
            public String defaultValue() {
                long tBTime = System.currentTimeMillis();

                StringBuilder sb = new StringBuilder();
                // Reads the same list as the fourth item but keeps the opposite subset. For levels
                // [MIN_VALUE, 0, 5], this item shows only the first, and the fourth shows 0 and 5.
                for(DebugCheckItem item:checker.getLevelCheckItems()){
                    // only items whose level is Integer.MIN_VALUE
                    if (item.level != Integer.MIN_VALUE)
                        continue;

                    if (TextUtils.isEmpty(item.title)){
                        sb.append('\n').append(item.content);
                        continue;
                    }

                    sb.append('\n').append(item.title).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(item.content);
                }

                String value = sb.toString().trim();

                long tATime = System.currentTimeMillis();

                if (tATime - tBTime > 1696754216609L){
                    System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        });

        // Fourth item: every level item except those at Integer.MIN_VALUE, using the same line
        // format as the first item.
        DebugModelItem debugLevelItem = new DebugModelItemCopyFac().createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                long tBTime = System.currentTimeMillis();

                String title = StringDecoder.decode(new byte[]{}, new byte[]{});

                long tATime = System.currentTimeMillis();

                if (tATime - tBTime > 1696754216609L){
                    System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return title;
            }

            @Override
            public String defaultValue() {
                long tBTime = System.currentTimeMillis();

                StringBuilder sb = new StringBuilder();
                for(DebugCheckItem item:checker.getLevelCheckItems()){
                    // skip items whose level is Integer.MIN_VALUE
                    if (item.level == Integer.MIN_VALUE)
                        continue;

                    if (TextUtils.isEmpty(item.title)){
                        sb.append('\n').append(item.content);
                        continue;
                    }

                    sb.append('\n').append(item.title).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(item.content);
                }

                String value = sb.toString().trim();

                long tATime = System.currentTimeMillis();

                if (tATime - tBTime > 1696754216609L){
                    System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
        });

        // The model is built on the application context, not the Activity, with items appended in
        // this order: all checks, standard text, unleveled items, leveled items.
        DebugModel debugModel = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(debugModelItem)
                .appendItem(debugStandardItem)
                .appendItem(debugNoLevelItem)
                .appendItem(debugLevelItem);

        // Only this model is added before show, so the manager displays it as a separate list from
        // the one built in DebugEntry.
        DebugToolsManager.with(Utils.getApp()).addDebugModel(debugModel).show();

        long tATime = System.currentTimeMillis();

        if (tATime - tBTime > 1696754216610L){
            System.out.println(tATime - tBTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
