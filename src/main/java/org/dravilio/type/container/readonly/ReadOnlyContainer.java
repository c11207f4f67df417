package org.dravilio.type.container.readonly;

import elreren.data.container.Container;

/**
 * 只读的容器
 * <br><b>功能说明</b>:该容器不允许通过该容器修改数据的内容，但是数据可能被其他引用修改。
 * <br><b>适用场合</b>:数据展示等。
 */
public interface ReadOnlyContainer<E> extends Container<E> {
}
