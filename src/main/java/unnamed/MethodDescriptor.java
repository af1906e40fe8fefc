/*
 * Immutable description of one method: owner type, return type, name and parameter types. The
 * constructor eagerly builds a constant-pool style method reference from the name and a signature
 * string, while equals, hashCode and toString work from the four stored fields.
 */
package unnamed;

import java.util.Arrays;

// 方法引用描述：所属类型、返回类型、方法名与参数类型列表
public final class MethodDescriptor<D, R>
{
    public final TypeReference<D> requestType;
    public final TypeReference<R> responseType;
    public final String fullMethodName;
    public final ParamTypeList paramTypes;
    public final MethodRefConstant methodDescriptor;

    public MethodDescriptor(TypeReference<D> request, TypeReference<R> response, String name, ParamTypeList params)
    {
        if (response == null || name == null)
        {
            // throw null raises a NullPointerException when the response type or name is missing;
            // a null request fails later, when request.cache is read.
            throw null;
        }
        else
        {
            requestType = request;
            responseType = response;
            fullMethodName = name;
            paramTypes = params;
            StringConstant nameConstant = new StringConstant(name);
            // The stored signature never includes the request type, because buildSignature is
            // called with false.
            StringConstant signatureConstant = new StringConstant(buildSignature(false));
            NameAndTypeConstant nameAndType = new NameAndTypeConstant(nameConstant, signatureConstant);
            methodDescriptor = new MethodRefConstant(request.cache, nameAndType);
            return;
        }
    }

    /**
     * Builds a descriptor string: parameters "I" and "J" with response "V" give "(IJ)V"; with the
     * flag set and request "LFoo;" the result is "(LFoo;IJ)V".
     */
    public final String buildSignature(boolean flag)
    {
        StringBuilder stringbuilder;
        ParamTypeList typeList;
        int i;
        int j;
        stringbuilder = new StringBuilder("(");
        if (flag)
        {
            stringbuilder.append(requestType.descriptor);
        }
        typeList = paramTypes;
        j = typeList.types.length;
        for (i = 0; i < j; i++)
        {
            stringbuilder.append(typeList.types[i].descriptor);
        }

        stringbuilder.append(")");
        stringbuilder.append(responseType.descriptor);
        return stringbuilder.toString();
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj instanceof MethodDescriptor)
        {
            obj = (MethodDescriptor)obj;
            // Two descriptors are equal only when request, name, parameter list and response all
            // match.
            if (((MethodDescriptor) (obj)).requestType.equals(requestType) && ((MethodDescriptor) (obj)).fullMethodName.equals(fullMethodName) && ((MethodDescriptor) (obj)).paramTypes.equals(paramTypes) && ((MethodDescriptor) (obj)).responseType.equals(responseType))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        int i = HashUtil.combine(HashUtil.combine(527, 31, requestType.descriptor), 31, fullMethodName);
        // The parameter array is hashed by content, so equal parameter lists give equal hashes,
        // consistent with equals.
        int k = (Arrays.hashCode(paramTypes.types) + i) * 31;
        return responseType.descriptor.hashCode() + k;
    }

    @Override
    public final String toString()
    {
        // The response type is left out, so descriptors differing only in return type print the
        // same.
        return (new StringBuilder()).append(requestType).append(".").append(fullMethodName).append("(").append(paramTypes).append(")").toString();
    }
}
