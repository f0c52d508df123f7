package com.norvevik.happygame.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 描述：Fragment切换工具类（只允许一个container内单独显示一个Fragment）
 */
public class FragmentSwitcher {

    /**
     * 私有构造器，禁止实例化
     */
    private FragmentSwitcher() {
    }

    /**
     * 创建并添加一个Fragment
     *
     * @param fm             Fm
     * @param aimFrame       添加Fragment的目标容器
     * @param aimFragmentCls 目标Fragment类
     */
    public static Fragment addNewFragment(FragmentManager fm, int aimFrame, Class<? extends Fragment> aimFragmentCls, Bundle args) {

        return addNewFragmentWithArgs(fm, aimFrame, aimFragmentCls, args, false);
    }

    /**
     * 添加Fragment实例
     *
     * @param fm       Fm
     * @param aimFrame 添加Fragment的目标容器
     * @param fragment 目标Fragment
     */
    public static Fragment addFragmentInstance(FragmentManager fm, int aimFrame, Fragment fragment) {
        // The instance is added without a back stack entry.
        return commitFragment(fm, aimFrame, fragment, false);
    }

    /**
     * 创建Fragment并添加到目标容器
     *
     * @param fm             Fm
     * @param aimFrame       添加Fragment的目标容器
     * @param aimFragmentCls 目标Fragment类
     * @param args           目标Fragment的Argument内容
     * @param addToBackStack 是否添加进回退栈
     */
    public static Fragment addNewFragmentWithArgs(FragmentManager fm, int aimFrame, Class<? extends Fragment> aimFragmentCls, Bundle args, boolean addToBackStack) {

        Fragment aimFragment = null;
        try {
            // This needs an accessible no-arg constructor. On failure the trace is printed and the
            // method returns null without committing.
            aimFragment = aimFragmentCls.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (aimFragment != null) {
            // A null or empty Bundle leaves the fragment's arguments as they are.
            if (args != null && !args.isEmpty()) {
                Bundle arguments = aimFragment.getArguments();
                // putAll overwrites any key that already exists with the caller's value.
                if (arguments != null) {//Fragment已有的Argument内容,以传入的内容覆盖
                    arguments.putAll(args);
                } else {
                    aimFragment.setArguments(args);
                }
            }

            return commitFragment(fm, aimFrame, aimFragment, addToBackStack);
        }

        return null;
    }

    /**
     * 执行Fragment添加任务
     *
     * @param fm             Fm
     * @param aimFrame       添加Fragment的目标容器id
     * @param aimFragment    目标Fragment
     * @param addToBackStack 是否添加进回退栈
     */
    public static Fragment commitFragment(FragmentManager fm, int aimFrame, Fragment aimFragment, boolean addToBackStack) {
        FragmentTransaction transaction = fm.beginTransaction();

        if (aimFragment != null) {
            String tag = aimFragment.getClass().getSimpleName();
            // getSimpleName() is empty for anonymous classes, so such a fragment is never added,
            // though it is still returned to the caller.
            if (!tag.isEmpty()) {//tag非空才添加，否则不添加
                transaction.add(aimFrame, aimFragment, tag);
            }
            // Only an actual add goes on the back stack, so an empty transaction never leaves a
            // back entry with nothing to undo.
            if (addToBackStack && !transaction.isEmpty()) {
                transaction.addToBackStack(null);
            }
        }

        // The transaction is committed even when it holds no operation.
        transaction.commit();
        return aimFragment;
    }

    /**
     * 替换并创建一个Fragment
     *
     * @param fm             Fm
     * @param aimFrame       使用新Fragment的目标容器
     * @param oldFragment    原Fragment
     * @param aimFragmentCls 目标Fragment类
     * @param args           新Fragment的Argument内容
     */
    public static Fragment replaceWithNewFragment(FragmentManager fm, int aimFrame, Fragment oldFragment, Class<? extends Fragment> aimFragmentCls, Bundle args) {
        return replaceWithNewFragmentFlag(fm, aimFrame, oldFragment, aimFragmentCls, args, false);
    }

    /**
     * 替换并创建一个Fragment
     *
     * @param fm             Fm
     * @param aimFrame       使用新Fragment的目标容器
     * @param oldFragment    原Fragment
     * @param aimFragmentCls 目标Fragment类
     * @param args           新Fragment的Argument内容
     */
    public static Fragment replaceWithNewFragmentFlag(FragmentManager fm, int aimFrame, Fragment oldFragment, Class<? extends Fragment> aimFragmentCls, Bundle args, boolean addToBackStack) {
        return replaceWithNewFragmentTag(fm, aimFrame, oldFragment, aimFragmentCls, args, addToBackStack, null);
    }

    /**
     * 替换并创建一个Fragment
     *
     * @param fm             Fm
     * @param aimFrame       使用新Fragment的目标容器
     * @param oldFragment    原Fragment
     * @param aimFragmentCls 目标Fragment类
     * @param args           新Fragment的Argument内容
     * @param addToBackStack 是否添加进回退栈
     * @param reTag          目标Fragment的replace Tag标识
     */
    public static Fragment replaceWithNewFragmentTag(FragmentManager fm, int aimFrame, Fragment oldFragment, Class<? extends Fragment> aimFragmentCls, Bundle args, boolean addToBackStack, String reTag) {
        return switchToFragment(fm, aimFrame, oldFragment, aimFragmentCls, args, addToBackStack, reTag, false);
    }

    /**
     * 切换目标容器内的显示Fragment
     *
     * @param fm             FragmentManager
     * @param aimFrame       添加Fragment的目标容器
     * @param oldFragment    原Fragment
     * @param aimFragmentCls 目标Fragment类
     * @param args           目标Fragment的Argument内容
     * @param addToBackStack 是否添加进回退栈
     * @param reTag          目标Fragment的replace Tag标识  为null时使用默认  目标Fragment的simpleClass的Name值
     * @param isRemove       切换时是否移除已有的目标Fragment并重新创建
     */
    public static Fragment switchToFragment(FragmentManager fm, int aimFrame, Fragment oldFragment, Class<? extends Fragment> aimFragmentCls, Bundle args, boolean addToBackStack, String reTag, boolean isRemove) {

        FragmentTransaction transaction = fm.beginTransaction();//开启一个事务，一个容器
        Fragment aimFragment;
        // The default tag is the simple class name, so two classes with the same simple name share
        // one slot.
        if (reTag == null) {
            reTag = aimFragmentCls.getSimpleName();
        }

        aimFragment = fm.findFragmentByTag(reTag);
        // isRemove drops the tagged instance so a fresh one is created and replaces it in the same
        // transaction.
        if (aimFragment != null && isRemove) {//移除已有的目标Fragment，之后重新创建
            transaction.remove(aimFragment);
            aimFragment = null;
        }

        if (aimFragment != null) {//找到匹配的tag
            // If the target is already the fragment being shown, nothing is committed and only its
            // arguments are updated.
            if (aimFragment != oldFragment) {
                if (oldFragment != null) {
                    // Detach keeps the old fragment and its tag in the manager, so a later switch
                    // finds it by tag and attaches it again instead of creating a new one.
                    transaction.detach(oldFragment);//使原有Fragment不可见
                }
                transaction.attach(aimFragment);//使目标Fragment可见

                if (addToBackStack) {
                    transaction.addToBackStack(null);//如果需要回退，则添加进回退栈
                }
                transaction.commit();
            } else {
                // New args are merged only into an existing arguments Bundle, and keys already in
                // it are overwritten.
                if (args != null && aimFragment.getArguments() != null) {
                    aimFragment.getArguments().putAll(args);//复用Fragment不替换，更新其内容Argument
                }
            }
        } else {
            try {
                aimFragment = aimFragmentCls.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            if (aimFragment != null) {
                if (args != null && !args.isEmpty()) {
                    Bundle arguments = aimFragment.getArguments();
                    if (arguments != null) {//Fragment已有的Argument内容,以传入的内容覆盖
                        arguments.putAll(args);
                    } else {
                        aimFragment.setArguments(args);
                    }
                }
            }

            if (oldFragment != null) {
                transaction.detach(oldFragment);//使原有Fragment不可见
            }
            transaction.replace(aimFrame, aimFragment, reTag);//移除容器其它Fragment并使目标Fragment重启

            if (addToBackStack) {
                transaction.addToBackStack(null);//如果需要回退，则添加进回退栈
            }
            transaction.commit();
        }
        return aimFragment;
    }

}
