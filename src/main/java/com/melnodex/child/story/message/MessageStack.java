package com.melnodex.child.story.message;

import com.melnodex.base.log.Logger;

import java.util.ArrayList;

/**
 * <p>消息栈</p>
 * <p>用于消息正在执行时，判断新消息是否插入到正在执行的消息后，防止插入到消息正在遍历的观察者列表当中形成未知数据</p>
 */
public class MessageStack {

    /**
     * key selects the frames that incrementCounts and decrementCounts adjust. Those methods shift
     * position and count so a walk in progress stays aligned with list changes.
     */
    public static final class MessageFrame {
        public int key;
        public int position;
        public int count;
    }

    //默认深度，这一深度以上的数据，将自动添加新项目
    private static final int POOL_SIZE = 2;
    //当前深度
    private static int depth = 0;
    //数据堆
    private static ArrayList<MessageFrame> pool = new ArrayList<MessageFrame>(POOL_SIZE);
    //初始化
    static {
        for(int i=0;i<POOL_SIZE;++i){
            pool.add(new MessageFrame());
        }
    }

    /**
     * <p>当执行消息时调用，当前栈加1</p>
     */
    public static MessageFrame push(int key, int count) {
        MessageFrame frame;
        // Frames are reused and the pool only grows, so depth never exceeds pool.size().
        if (depth != pool.size()) {
            frame = pool.get(depth);
        } else {
            //添加新项
            frame = new MessageFrame();
            pool.add(frame);
            Logger.warn("MessageManager","同步通知嵌套达到" + (depth + 1) + "层");
        }
        // Reused frames are fully reset here, since they still hold data from earlier pushes.
        frame.key = key;
        frame.position = 0;
        frame.count=count;
        ++depth;
        return frame;
    }

    /**
     * <p>当执行消息时调用，当前栈减1</p>
     */
    public static void pop() {
        // Every push needs a matching pop. The frame itself stays in the pool for reuse.
        --depth;
    }

    // Increments the count of every active frame with the given key
    public static void incrementCounts(int key) {
        // Only frames below depth are active. Pooled frames above it hold stale data and are
        // skipped.
        for(int i=0;i<depth;++i){
            MessageFrame frame = pool.get(i);
            if(frame.key == key){
                ++frame.count;
            }
        }
    }

    // Decrements the count of every active frame with the given key and shifts its position back if the removed index is not after it
    public static void decrementCounts(int key,int index) {
        for (int i = 0; i < depth; ++i) {
            MessageFrame frame = pool.get(i);
            if (frame.key == key) {
                --frame.count;
                // For example, with position 3 and index 1, position becomes 2.
                if (index <= frame.position) {
                    --frame.position;
                }
            }
        }
    }
}
