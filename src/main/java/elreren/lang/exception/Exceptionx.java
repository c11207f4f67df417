/*
 * Checked exception whose message is fixed at construction from explicit text, the cause, or an
 * overridable default. When getMessage() runs, it appends the named context values to that
 * message. Context lives in a Carrier that is shared with a ContextedException cause, so values
 * put on either exception appear in both. Every Carrier method delegates to that carrier and
 * returns this for chaining. The sibling exception types also call the static
 * getFormattedExceptionMessage, so all of them render messages the same way.
 */
package elreren.lang.exception;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import elreren.data.container.carrier.Carrier;
import elreren.data.container.carrier.DefaultCarrier;
import elreren.data.container.iteration.TwinIterator;
import elreren.lang.StringPlayer;

/**
 * 在class Exception的基础上，添加context定义
 * <br>
 * 异常内容的生成应该遵循以下顺序:
 * <br>
 * a.外部传入message,value高于其他来源
 * <br>
 * b.如果未提供message信息且存在cause异常，则使用cause异常的message
 * <br>
 * c.如果cause异常不存在，则使用getDefaultMessage()方法生成
 * <br>
 * 异常消息生成结构
 * _messgae.append('\n').append('\t').append('[').append(name).append('=').append(value).append(']')
 * <br>
 * 以cause异常构造时，若cause为ContextedException，则与其共用同一个context
 */
public class Exceptionx extends Exception implements ContextedException
{
        private static final long     serialVersionUID = -5060110408497523282L;

        /**
         * 异常内容
         */
        protected String _message;
        /**
         * 异常上下文
         */
        private final Carrier<Object> context;
        
        /**
         * Holds the formatted result of the first getMessage() call; while it is non-null,
         * getMessage() returns it without rebuilding, so later setMessage or putContext calls do
         * not change what getMessage() returns.
         */
        protected String cache_message = null;

        //********************************* 异常构造器 *******************************/
        /**
         * 生成的异常message内容为开发者输入信息，或通过getDefaultMessage()生成的信息，
         * context为当前Exceptionx的context
         * @param message 异常信息,此信息不可为null,否则getMessage()方法仅能返回context的内容
         */
        public Exceptionx(String... message)
        {
                super();
                // genMessage runs before context is assigned and may call the overridable
                // getDefaultMessage() while subclass instance fields are still unset, which is why
                // the subclasses return static constants.
                _message = genMessage(null,message);
                context = new DefaultCarrier<Object>(true);
        }
        /**
         * 生成的异常message内容为开发者输入信息，或cause异常的信息，
         * context为cause异常的context,如果cause异常非ContentedException,
         * 则context为当前Exceptionx的context
         * @param cause   异常对应的阻因异常
         * @param message 异常信息,此信息不可为null,否则getMessage()方法仅能返回context的内容
         */
        public Exceptionx(Throwable cause,String... message)
        {
                super(cause);
                // With no text, a ContextedException cause supplies its raw message rather than
                // its formatted one, so context lines are not printed twice when both exceptions
                // share one carrier.
                _message = genMessage(cause, message);
                // Sharing the cause's carrier means putContext on this wrapper also changes the
                // cause's context, and the reverse.
                if(cause instanceof ContextedException)
                        context = ((ContextedException)cause).getContext();
                else
                        context = new DefaultCarrier<Object>(true);
        }
        
        
        @Override
        public String getMessage()
        {
                if(cache_message != null)
                        return cache_message;
                // context can be null only if a ContextedException cause returned null from
                // getContext(); then the raw message is returned and nothing is cached.
                if(context == null)
                        return _message;
                cache_message = Exceptionx.getFormattedExceptionMessage(_message, context);
                return cache_message;
        }
        
        public String getMessageDirect()
        {
                return _message;
        }
        
        public void setMessage(String... message)
        {
                // Passes no cause, so calling with no arguments falls back to getDefaultMessage(),
                // never to the cause's message.
                _message = genMessage(null, message);
        }
        
        protected String genMessage(Throwable cause,String... message)
        {
                // Varargs trace: new Exceptionx() gives an empty array and reaches the cause or
                // default branch; new Exceptionx((String) null) gives a one-element array and
                // yields a null message; two or more parts are combined by
                // StringPlayer.Transformer.join.
                if(message == null || message.length ==0)
                {
                        if(cause != null)
                        {
                                if(cause instanceof ContextedException)
                                        return ((ContextedException)cause).getMessageDirect();
                                // getLocalizedMessage() can itself return null, which leaves
                                // _message null.
                                return cause.getLocalizedMessage();
                        }else
                                return getDefaultMessage();
                }else if(message.length == 1)
                        return message[0];
                else
                        return StringPlayer.Transformer.join(message);
        }
        
        /**
         * @param baseMessage  异常的基本信息
         * @param contexts     异常上下文
         */
        public static String getFormattedExceptionMessage(final String baseMessage, final Carrier<?> contexts)
        {
                // Example: baseMessage "open failed" with one entry file=a.txt gives "open
                // failed\n\t[file=a.txt]"; with a null baseMessage the result is "\t[file=a.txt]",
                // because a newline is only added after existing text.
                final StringBuilder builder;
                builder = new StringBuilder(256);
                // 出现异常的内容信息
                if (baseMessage != null)
                        builder.append(baseMessage);

                // contexts must not be null because it is dereferenced here; names are visited in
                // whatever order getContextNames() returns them.
                if (contexts.getContextSize() > 0)
                {
                        for (String name : contexts.getContextNames())
                        {
                                if (builder.length() > 0)
                                        builder.append('\n');

                                builder.append("\t[").append(name).append('=');

                                // A null value is written as the text null rather than skipped.
                                Object value = contexts.getContext(name);
                                if (value == null)
                                        builder.append("null");
                                else
                                {
                                        // toString本身也可能抛出异常
                                        String valueStr;
                                        // Catching here keeps a failing toString() from replacing
                                        // the exception being reported; only Exception is caught,
                                        // so an Error still propagates.
                                        try
                                        {
                                                valueStr = value.toString();
                                        } catch (Exception e)
                                        {
                                                valueStr = new StringBuilder("Exception thrown on toString(): ").append(e.getLocalizedMessage()).toString();
                                        }
                                        builder.append(valueStr);
                                }

                                builder.append("]");
                        }
                }
                return builder.toString();
        }
        
        /**
         * 此方法只有在初始化异常时message为空且无cause异常时才起作用
         */
        protected String getDefaultMessage()
        {
                // A null default means an exception built with no text and no cause has a null raw
                // message; getMessage() then shows only the context lines, or an empty string when
                // the context is empty.
                return null;
        }
        //******************************** Carrier接口实现方法 *******************************/
        @Override
        public int getContextSize()
        {
                return context.getContextSize();
        }

        @Override
        public Set<String> getContextNames()
        {
                return context.getContextNames();
        }

        @Override
        public boolean containsContext(String name)
        {
                return context.containsContext(name);
        }

        @Override
        public Object getContext(String name)
        {
                return context.getContext(name);
        }

        @Override
        public Exceptionx putContext(String name, Object o)
        {
                context.putContext(name, o);
                // Returning this lets calls chain, e.g. throw new Exceptionx("load
                // failed").putContext("id", 7); the covariant return type keeps the chain typed as
                // Exceptionx.
                return this;
        }

        @Override
        public Exceptionx removeContext(String name)
        {
                context.removeContext(name);
                return this;
        }

        @Override
        public Exceptionx clearContexts()
        {
                context.clearContexts();
                return this;
        }

        @Override
        public Exceptionx putContexts(Carrier<?> c)
        {
                context.putContexts(c);
                return this;
        }

        @Override
        public Exceptionx putContexts(Map<?, ?> map)
        {
                context.putContexts(map);
                return this;
        }

        @Override
        public Exceptionx putContexts(TwinIterator<?, ?> it)
        {
                context.putContexts(it);
                return this;
        }

        @Override
        public Exceptionx putContexts(Iterator<?> it1, Iterator<?> it2)
        {
                context.putContexts(it1,it2);
                return this;
        }

        @Override
        public Carrier<Object> getContext()
        {
                // Returns the carrier field itself, so an exception built with this one as its
                // cause shares the same carrier.
                return context;
        }
}
