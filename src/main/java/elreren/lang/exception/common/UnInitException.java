/*
 * Unchecked exception for a not-yet-initialized state that keeps IllegalStateException as its
 * supertype while repeating the message and context behaviour of Exceptionx and RuntimeExceptionx.
 * Its message comes from explicit text, the cause, or the fixed default text. getMessage() formats
 * that message together with the carrier through Exceptionx.getFormattedExceptionMessage and
 * caches the first result. Code catching IllegalStateException therefore also receives it, context
 * included.
 */
package elreren.lang.exception.common;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import elreren.data.container.carrier.Carrier;
import elreren.data.container.carrier.DefaultCarrier;
import elreren.data.container.iteration.TwinIterator;
import elreren.lang.StringPlayer;
import elreren.lang.exception.ContextedException;
import elreren.lang.exception.Exceptionx;

public class UnInitException extends IllegalStateException implements ContextedException
{
        private static final long     serialVersionUID = 7583865816489080015L;
        /**
         * Static so it already exists when genMessage calls getDefaultMessage() during
         * construction.
         */
        private static final String defaultMessage = "尚未初始化";
        /**
         * 异常内容
         */
        protected String _message;
        /**
         * 异常上下文
         */
        private final Carrier<Object> context;
        
        /**
         * Filled by the first getMessage() call; later changes to the message or context are not
         * reflected once it is set.
         */
        protected String cache_message = null;

        //********************************* 异常构造器 *******************************/
        /**
         * 生成的异常message内容为开发者输入信息，或通过getDefaultMessage()生成的信息，
         * context为当前异常的context
         * @param message 异常信息,此信息不可为null,否则getMessage()方法仅能返回context的内容
         */
        public UnInitException(String... message)
        {
                super();
                // new UnInitException() passes an empty array, so _message becomes the default
                // text here.
                _message = genMessage(null,message);
                context = new DefaultCarrier<Object>(true);
        }
        /**
         * 生成的异常message内容为开发者输入信息，或cause异常的信息，
         * context为cause异常的context,如果cause异常非ContentedException,
         * 则context为当前异常的context
         * @param cause   异常对应的阻因异常
         * @param message 异常信息,此信息不可为null,否则getMessage()方法仅能返回context的内容
         */
        public UnInitException(Throwable cause,String... message)
        {
                // super(cause) records the cause for getCause() and stack traces, while the
                // message is still resolved by genMessage.
                super(cause);
                _message = genMessage(cause, message);
                // A ContextedException cause lends its own carrier, so both exceptions read and
                // write the same context entries.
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
                // Null only when a ContextedException cause returned a null carrier; the raw
                // message is then returned uncached.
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
                _message = genMessage(null, message);
        }
        
        protected String genMessage(Throwable cause,String... message)
        {
                // Trace: a cause with message "x" and no text gives "x"; no cause and no text
                // gives the default; new UnInitException("a", "b") joins both parts through
                // StringPlayer.Transformer.join.
                if(message == null || message.length ==0)
                {
                        if(cause != null)
                        {
                                if(cause instanceof ContextedException)
                                        return ((ContextedException)cause).getMessageDirect();
                                return cause.getLocalizedMessage();
                        }else
                                return getDefaultMessage();
                }else if(message.length == 1)
                        return message[0];
                else
                        return StringPlayer.Transformer.join(message);
        }
        /**
         * 此方法只有在初始化异常时message为空且无cause异常时才起作用
         */
        protected String getDefaultMessage()
        {
                // Unlike the two base classes, the fallback here is non-null, so an
                // UnInitException built without text or cause has readable text.
                return defaultMessage;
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
        public UnInitException putContext(String name, Object o)
        {
                context.putContext(name, o);
                // Returns this typed as UnInitException so context can be added inline where it is
                // thrown.
                return this;
        }

        @Override
        public UnInitException removeContext(String name)
        {
                context.removeContext(name);
                return this;
        }

        @Override
        public UnInitException clearContexts()
        {
                context.clearContexts();
                return this;
        }

        @Override
        public UnInitException putContexts(Carrier<?> c)
        {
                context.putContexts(c);
                return this;
        }

        @Override
        public UnInitException putContexts(Map<?, ?> map)
        {
                context.putContexts(map);
                return this;
        }

        @Override
        public UnInitException putContexts(TwinIterator<?, ?> it)
        {
                context.putContexts(it);
                return this;
        }

        @Override
        public UnInitException putContexts(Iterator<?> it1, Iterator<?> it2)
        {
                context.putContexts(it1,it2);
                return this;
        }

        @Override
        public Carrier<Object> getContext()
        {
                // Returns the carrier field itself, so wrapping exceptions that receive this one
                // as cause share it.
                return context;
        }
}
