/*
 * Unchecked counterpart of Exceptionx with the same message resolution and context handling. The
 * message is fixed at construction from explicit text, the cause, or getDefaultMessage().
 * getMessage() formats it with the context through Exceptionx.getFormattedExceptionMessage and
 * caches the result. A ContextedException cause, checked or unchecked, shares its carrier with
 * this exception, so the two kinds can wrap each other in either direction. Subclasses change the
 * fallback text only by overriding getDefaultMessage().
 */
package elreren.lang.exception;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import elreren.data.container.carrier.Carrier;
import elreren.data.container.carrier.DefaultCarrier;
import elreren.data.container.iteration.TwinIterator;
import elreren.lang.StringPlayer;

public class RuntimeExceptionx extends RuntimeException implements ContextedException
{
        private static final long     serialVersionUID = -5510299082791586414L;

        /**
         * 异常内容
         */
        protected String _message;
        /**
         * 异常上下文
         */
        private final Carrier<Object> context;
        
        /**
         * Set by the first getMessage() call and never cleared, so the text returned then stays
         * fixed for later calls.
         */
        protected String cache_message = null;

        //********************************* 异常构造器 *******************************/
        /**
         * 生成的异常message内容为开发者输入信息，或通过getDefaultMessage()生成的信息，
         * context为当前RuntimeExceptionx的context
         * @param message 异常信息,此信息不可为null,否则getMessage()方法仅能返回context的内容
         */
        public RuntimeExceptionx(String... message)
        {
                super();
                // Subclass overrides of getDefaultMessage() run here before their own constructors
                // finish, so they must not depend on instance fields.
                _message = genMessage(null,message);
                context = new DefaultCarrier<Object>(true);
        }
        /**
         * 生成的异常message内容为开发者输入信息，或cause异常的信息，
         * context为cause异常的context,如果cause异常非ContentedException,
         * 则context为当前RuntimeExceptionx的context
         * @param cause   异常对应的阻因异常
         * @param message 异常信息,此信息不可为null,否则getMessage()方法仅能返回context的内容
         */
        public RuntimeExceptionx(Throwable cause,String... message)
        {
                super(cause);
                _message = genMessage(cause, message);
                // The carrier is taken from the cause itself, so context added to this exception
                // is visible through the cause as well.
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
                if(context == null)
                        return _message;
                // Uses the static formatter from Exceptionx, so checked and unchecked variants
                // render context identically.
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
                // With no text and no cause, a subclass default is used; a cause supplies its raw
                // message through getMessageDirect() when it is a ContextedException, otherwise
                // its localized message.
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
                // Null default: new RuntimeExceptionx() with an empty context yields an empty
                // string from getMessage().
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
        public RuntimeExceptionx putContext(String name, Object o)
        {
                context.putContext(name, o);
                // Every mutator returns this typed as RuntimeExceptionx, so context can be added
                // inline in a throw statement.
                return this;
        }

        @Override
        public RuntimeExceptionx removeContext(String name)
        {
                context.removeContext(name);
                return this;
        }

        @Override
        public RuntimeExceptionx clearContexts()
        {
                context.clearContexts();
                return this;
        }

        @Override
        public RuntimeExceptionx putContexts(Carrier<?> c)
        {
                context.putContexts(c);
                return this;
        }

        @Override
        public RuntimeExceptionx putContexts(Map<?, ?> map)
        {
                context.putContexts(map);
                return this;
        }

        @Override
        public RuntimeExceptionx putContexts(TwinIterator<?, ?> it)
        {
                context.putContexts(it);
                return this;
        }

        @Override
        public RuntimeExceptionx putContexts(Iterator<?> it1, Iterator<?> it2)
        {
                context.putContexts(it1,it2);
                return this;
        }

        @Override
        public Carrier<Object> getContext()
        {
                return context;
        }
}
