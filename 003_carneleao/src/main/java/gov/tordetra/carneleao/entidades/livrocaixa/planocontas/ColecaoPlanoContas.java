package gov.tordetra.carneleao.entidades.livrocaixa.planocontas;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ElementoTabela;

/**
 * Keeps planoDeContas, a table of rows ordered by numeric sub-code, alongside the item list.
 * Insert and remove hooks keep the two in step.
 */
public class ColecaoPlanoContas extends Colecao<ItemPlanoContas> {

    private ArrayList<ElementoTabela> planoDeContas = new ArrayList<ElementoTabela>();

    /**
     * @see serpro.ppgd.negocio.Colecao#objetoInserido(Object)
     */
    @Override
    public void objetoInserido(ItemPlanoContas item) {
    	// Dots are stripped from both codes before they are copied or parsed, e.g. "1.001" becomes
    	// "1001".
    	item.getCodigo().setConteudo(item.getCodigo().naoFormatado().replaceAll("\\.", ""));
    	item.getSubCodigo().setConteudo(item.getSubCodigo().naoFormatado().replaceAll("\\.", ""));

    	// Row columns are 0 sub-code, 1 code, 2 title, 3 sub-title. The search below reads column
    	// 0.
    	ElementoTabela linha = new ElementoTabela();
        linha.setConteudo(0, item.getSubCodigo().naoFormatado());
        linha.setConteudo(1, item.getCodigo().naoFormatado());
        linha.setConteudo(2, item.getTitulo().naoFormatado());
        linha.setConteudo(3, item.getSubTitulo().naoFormatado());
        
        int index = 0;
        for(Iterator<ElementoTabela> linhas = getPlanoDeContas().iterator(); linhas.hasNext();) {
        	ElementoTabela planoPosicao = (ElementoTabela) linhas.next();
        	// Numeric comparison, so "999" sorts before "1000". Equal sub-codes are placed after
        	// existing ones. A blank or non-numeric sub-code throws NumberFormatException.
        	if(Integer.valueOf(planoPosicao.getConteudo(0)) > Integer.valueOf(item.getSubCodigo().asString()))
        		break;
        	index++;
        }
        
    	getPlanoDeContas().add(index, linha);
    }

    /**
     * @see serpro.ppgd.negocio.Colecao#objetoARemover(Object)
     */
    public void objetoARemover(Object object) {
        // Assumes the item is in the collection. If it is not found, the index is -1 and remove
        // throws.
        int index = obterIndiceItemPlanoContas(((ItemPlanoContas)object).getSubCodigo().asString());
        getPlanoDeContas().remove(index);
    }

    /**
     * A collection is legacy when no item has a code, so an empty collection counts as legacy.
     */
    public boolean isColecaoLegada() {
        boolean isLegada = true;
        List<ItemPlanoContas> itens = recuperarLista();
        for (ItemPlanoContas itemPlanoContas : itens) {
            if (itemPlanoContas.getCodigo().asString().length() > 0) {
                isLegada = false;
                break;
            }
        }
        return isLegada;
    }

    /**
     * Legacy items only carry sub-codes. Each parent code (see isCodigoPai) gives its code and
     * title to the children that follow it. The parent itself is dropped, except 1000 and 2000,
     * which are kept as their own parent.
     */
    public void converterPlanoContasLegado() {
        ColecaoPlanoContas colecaoConversao = new ColecaoPlanoContas();
        List<ItemPlanoContas> itens = recuperarLista();
        // Children that come before any parent get an empty code and title.
        String codigoPai = "";
        String tituloPai = "";
        for (int i = 0; i < itens.size(); i++) {
            // Relies on list order, because a child takes the most recent parent seen.
            ItemPlanoContas item = (ItemPlanoContas) itens.get(i);
            ItemPlanoContas itemInserir = new ItemPlanoContas();
            // Os códigos 1000 e 2000 são copiados como código e título de si mesmos
            if (!item.getSubCodigo().asString().equals("1000")
                    && !item.getSubCodigo().asString().equals("2000")) {
                if (item.isCodigoPai(item.getSubCodigo().asString())) {
                    codigoPai = item.getSubCodigo().asString();
                    tituloPai = item.getSubTitulo().asString();
                } else {
                    itemInserir.getCodigo().setConteudo(codigoPai);
                    itemInserir.getSubCodigo().setConteudo(item.getSubCodigo().asString());
                    itemInserir.getTitulo().setConteudo(tituloPai);
                    itemInserir.getSubTitulo().setConteudo(item.getSubTitulo().asString());
                    colecaoConversao.recuperarLista().add(itemInserir);
                }
            } else {
                itemInserir.getCodigo().setConteudo(item.getSubCodigo().asString());
                itemInserir.getSubCodigo().setConteudo(item.getSubCodigo().asString());
                itemInserir.getTitulo().setConteudo(item.getSubTitulo().asString());
                itemInserir.getSubTitulo().setConteudo(item.getSubTitulo().asString());
                colecaoConversao.recuperarLista().add(itemInserir);
            }
        }
        // The original list is replaced only when the conversion produced something. Otherwise it
        // stays as it was.
        if (colecaoConversao.recuperarLista().size() > 0) {
            int total = recuperarLista().size();
            for (int i = 0; i < total; i++) {
                // The items are removed from the front one at a time, so the list object itself is
                // kept.
                recuperarLista().remove(0);
            }
            Iterator<ItemPlanoContas> iterator = colecaoConversao.recuperarLista().iterator();
            while (iterator.hasNext()) {
                recuperarLista().add(iterator.next());
            }
        }
    }

    /**
     * Verifica a lista de itens informada para obter o próximo indice dísponivel para o item informado.
     * @param subCodigo código do item na qual se quer obter seu indice dentro da lista.
     * @param listaDeItens lista dos objetos ordenados, para que seja descoberto o proximo indice de acordo com o item informado.
     * @return int com o indice do item informado.
     */
    public int obterProximoIndiceDisponivelItemPlanoContas(String subCodigo, List<ItemPlanoContas> listaDeItens) {
        int indiceObtido = -1;
        int indice = 0;
        for (Iterator<ItemPlanoContas> iterator = listaDeItens.iterator(); iterator.hasNext();) {
            ItemPlanoContas itemPlanoContas = iterator.next();
            if (Integer.valueOf(itemPlanoContas.getSubCodigo().asString()).intValue() > Integer.valueOf(subCodigo).intValue()) {
                indiceObtido = indice;
                break;
            } else {
                indice++;
            }
        }
        if (indiceObtido == -1) {
            indiceObtido = indice;
        }
        return indiceObtido;
    }

    /**
     * Recupera o proximo indice disponivel para o item informado.
     * @param subCodigo
     * @return o indice do primeiro item com subcódigo maior, ou o tamanho da coleção
     */
    public int obterProximoIndiceDisponivelItemPlanoContas(String subCodigo) {
        int indiceObtido = -1;
        int indice = 0;
        for (Iterator<ItemPlanoContas> iterator = recuperarLista().iterator(); iterator.hasNext();) {
            ItemPlanoContas itemPlanoContas = iterator.next();
            if (Integer.valueOf(itemPlanoContas.getSubCodigo().asString()).intValue() > Integer.valueOf(subCodigo).intValue()) {
                indiceObtido = indice;
                break;
            } else {
                indice++;
            }
        }
        if (indiceObtido == -1) {
            indiceObtido = indice;
        }
        return indiceObtido;
    }

    /**
     * Procura o item referente ao código informado e obtem seu indice na coleção.
     * @param subCodigo
     * @return o indice do item obtido. Caso não seja encontrado o retorno será -1
     */
    public int obterIndiceItemPlanoContas(String subCodigo) {
        // The match is by exact text, so "01001" does not match "1001".
        int indiceObtido = -1;
        int indice = 0;
        List<ItemPlanoContas> itens = recuperarLista();
        for (Iterator<ItemPlanoContas> iterator = itens.iterator(); iterator.hasNext();) {
            ItemPlanoContas itemPlanoContas = iterator.next();
            if (itemPlanoContas.getSubCodigo().asString().equals(subCodigo)) {
                indiceObtido = indice;
                break;
            } else {
                indice++;
            }
        }
        return indiceObtido;
    }

    /**
     * Obtem o item plano de contas a partir do código informado.
     * @param subCodigo
     * @return o item obtido. Caso não encontre nada, será retornado nulo.
     */
    public ItemPlanoContas obterItemPlanoContasPorCodigo(String subCodigo) {
        ItemPlanoContas item = null;
        List<ItemPlanoContas> lista = recuperarLista();
        for (Iterator<ItemPlanoContas> iterador = lista.iterator(); iterador.hasNext();) {
            ItemPlanoContas itemPlanoContas = iterador.next();
            if (itemPlanoContas.getSubCodigo().asString().equals(subCodigo)) {
                item = itemPlanoContas;
                break;
            }
        }
        return item;
    }

    /**
     * Groups items by the first character of the sub-code only, e.g. "1" matches 1000 through
     * 1999. An empty sub-code throws StringIndexOutOfBoundsException.
     */
    public ArrayList<ItemPlanoContas> obterItensComMesmoPrefixo(String subCodigo) {
        ArrayList<ItemPlanoContas> itens = new ArrayList<ItemPlanoContas>();

        String codigoComparacao = subCodigo.substring(0, 1);
        String codigoItem = "";
        List<ItemPlanoContas> lista = recuperarLista();
        for (Iterator<ItemPlanoContas> iterador = lista.iterator(); iterador.hasNext();) {
            ItemPlanoContas itemPlanoContas = iterador.next();
            codigoItem = itemPlanoContas.getSubCodigo().asString();
            if (codigoItem.substring(0, 1).equals(codigoComparacao)) itens.add(itemPlanoContas);
        }
        return itens;
    }

	public ArrayList<ElementoTabela> getPlanoDeContas() {
		return planoDeContas;
	}

	/**
	 * Método que retorna uma coleção com os itens com determinado código.
	 * @param codigo
	 * @return coleção com os itens cujo código formatado é igual ao informado
	 */
	public ColecaoPlanoContas obterColecaoComItensCodigoEspecifico(String codigo) {
		ColecaoPlanoContas itens = new ColecaoPlanoContas();
        for (Iterator<ItemPlanoContas> iterador = this.recuperarLista().iterator(); iterador.hasNext();) {
            ItemPlanoContas item = iterador.next();
            // Compares against the formatted code, not the raw content.
            if (item.getCodigo().getConteudoFormatado().equals( codigo ))
            	itens.recuperarLista().add( item );
        }
		return itens;
	}


}
